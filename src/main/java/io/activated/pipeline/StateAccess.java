/*
 * Reads state of a given type reactively per Context, and returns a type's zero value directly.
 */
package io.activated.pipeline;

import reactor.core.publisher.Mono;

public interface StateAccess {

    public <S> Mono<S> get(Context context, Class<S> stateType);

    public <S> S zero(Class<S> stateType);
}
