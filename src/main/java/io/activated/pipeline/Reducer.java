/*
 * Asynchronously computes a new state from a Context, the current state and an action.
 */
package io.activated.pipeline;

import reactor.core.publisher.Mono;

public interface Reducer<S, A> {

    public Mono<S> reduce(Context context, S state, A action);
}
