/*
 * Keeps states and per-key locks in process memory. States are stored as JSON trees under an
 * (owner, key) pair and converted back to the requested type on read; each state call acts only
 * when its Mono is subscribed.
 */
package io.activated.pipeline.repository;

import com.fasterxml.jackson.databind.JsonNode;
import io.activated.pipeline.Lock;
import io.activated.pipeline.Mapper;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Semaphore;

import reactor.core.publisher.Mono;

public class InMemoryRepository implements StateRepository, LockRepository {

    /**
     * List.of pairs compare by elements, so equal owner and key strings hit one entry; List.of
     * rejects a null owner or key.
     */
    private final Map<List<String>, JsonNode> states = new ConcurrentHashMap<>();

    /**
     * One one-permit semaphore per key, created on first acquire and never removed.
     */
    private final Map<String, Semaphore> locks = new ConcurrentHashMap<>();

    @Override
    public Mono<Boolean> exists(String ownerUUID, String key) {
        return Mono.fromCallable(() -> states.containsKey(List.of(ownerUUID, key)));
    }

    @Override
    public Mono<Void> moveKey(String ownerUUID, String sourceKey, String destinationKey) {
        return Mono.fromRunnable(() -> {
            // Only moves an existing tree; an entry already under destinationKey is overwritten.
            JsonNode tree = states.remove(List.of(ownerUUID, sourceKey));
            if (tree != null) {
                states.put(List.of(ownerUUID, destinationKey), tree);
            }
        });
    }

    @Override
    public <S> Mono<Optional<S>> get(String ownerUUID, String key, Class<S> stateType) {
        return Mono.fromCallable(() -> Optional.ofNullable(states.get(List.of(ownerUUID, key)))
                .map(tree -> Mapper.OBJECT_MAPPER.convertValue(tree, stateType)));
    }

    @Override
    public <S> Mono<Void> set(String ownerUUID, String key, S state) {
        return Mono.fromRunnable(() -> states.put(List.of(ownerUUID, key), Mapper.OBJECT_MAPPER.valueToTree(state)));
    }

    @Override
    public Mono<Void> clear(String ownerUUID, String key) {
        return Mono.fromRunnable(() -> states.remove(List.of(ownerUUID, key)));
    }

    @Override
    public Lock acquire(String key) {
        // Blocks without interruption until the permit is free; not reentrant, so acquiring the
        // same key twice without a release blocks.
        locks.computeIfAbsent(key, k -> new Semaphore(1)).acquireUninterruptibly();
        return new Lock(key);
    }

    @Override
    public void release(Lock lock) {
        locks.get(lock.getKey()).release();
    }
}
