/*
 * Reactive contract of two methods: one takes an action and yields a SetResult, the other yields a
 * GetResult, both per Context and state type.
 */
package io.activated.pipeline;

import reactor.core.publisher.Mono;

public interface Pipeline {

    public <S, A> Mono<SetResult<S>> set(Context context, Class<S> stateType, A action);

    public <S> Mono<GetResult<S>> get(Context context, Class<S> stateType);
}
