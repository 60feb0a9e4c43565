/*
 * Asynchronous store of states addressed by an owner UUID plus a string key; besides reading,
 * writing and clearing, it can test existence and move a state to another key, and get wraps its
 * result in Optional.
 */
package io.activated.pipeline.repository;

import java.util.Optional;

import reactor.core.publisher.Mono;

public interface StateRepository {

    public Mono<Boolean> exists(String ownerUUID, String key);

    public Mono<Void> moveKey(String ownerUUID, String sourceKey, String destinationKey);

    public <S> Mono<Optional<S>> get(String ownerUUID, String key, Class<S> stateType);

    public <S> Mono<Void> set(String ownerUUID, String key, S state);

    public Mono<Void> clear(String ownerUUID, String key);
}
