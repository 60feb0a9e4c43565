/*
 * Contract giving state type S a synchronous zero() value and an asynchronous, Context-dependent
 * initial value.
 */
package io.activated.pipeline;

import reactor.core.publisher.Mono;

public interface InitialState<S> {

    public S zero();

    public Mono<S> initial(Context context);
}
