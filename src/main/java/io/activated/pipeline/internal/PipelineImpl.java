/*
 * Applies actions to a caller's stored state through reducers and reads it back via
 * StateAccessImpl, using that class's package-private key strategy, repository and initial-state
 * map. A reducer can fail with Ignore to skip the write and optionally clear stored states.
 */
package io.activated.pipeline.internal;

import io.activated.pipeline.ClearAllStates;
import io.activated.pipeline.ClearState;
import io.activated.pipeline.Context;
import io.activated.pipeline.GetResult;
import io.activated.pipeline.Ignore;
import io.activated.pipeline.Pipeline;
import io.activated.pipeline.Reducer;
import io.activated.pipeline.SetResult;
import io.activated.pipeline.repository.LockRepository;

import java.util.List;
import java.util.Map;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;
import reactor.core.scheduler.Schedulers;

public class PipelineImpl implements Pipeline {

    private final StateAccessImpl stateAccess;

    private final LockRepository lockRepository;

    /**
     * Looked up by the action's exact runtime class, so subclasses of a registered class get no
     * reducer.
     */
    private final Map<Class<?>, Reducer<?, ?>> reducers;

    public PipelineImpl(StateAccessImpl stateAccess, LockRepository lockRepository, Map<Class<?>, Reducer<?, ?>> reducers) {
        this.stateAccess = stateAccess;
        this.lockRepository = lockRepository;
        this.reducers = reducers;
    }

    @Override
    public <S, A> Mono<SetResult<S>> set(Context context, Class<S> stateType, A action) {
        Reducer<S, A> reducer = (Reducer<S, A>) reducers.get(action.getClass());
        // Mono.using takes the key's lock before loading and releases it on completion, error or
        // cancel, so sets for one key run one at a time; subscribeOn puts the blocking acquire on
        // a bounded-elastic thread. On Ignore nothing is stored: states are cleared as the error
        // asks and returnInstead() becomes the result.
        return stateAccess.keyStrategy.apply(context).flatMap(key -> Mono.using(
                () -> lockRepository.acquire(key.getValue()),
                lock -> stateAccess.get(context, stateType)
                        .flatMap(state -> reducer.reduce(context, state, action))
                        .flatMap(state -> stateAccess.stateRepository.set(key.getValue(), stateType.getName(), state)
                                .thenReturn(new SetResult<>(state)))
                        .onErrorResume(Ignore.class::isInstance, e -> clear(key.getValue(), stateType, e)
                                .thenReturn(new SetResult<S>(((Ignore) e).returnInstead()))),
                lockRepository::release).subscribeOn(Schedulers.boundedElastic()));
    }

    @Override
    public <S> Mono<GetResult<S>> get(Context context, Class<S> stateType) {
        return stateAccess.get(context, stateType).map(GetResult::new);
    }

    /**
     * ClearAllStates is checked first and clears every type that has an initial state; ClearState
     * clears only stateType; any other Ignore clears nothing.
     */
    private Mono<Void> clear(String owner, Class<?> stateType, Throwable ignore) {
        return Flux.fromIterable(ignore instanceof ClearAllStates ? stateAccess.initialStates.keySet()
                        : ignore instanceof ClearState ? List.of(stateType) : List.<Class<?>>of())
                .flatMap(type -> stateAccess.stateRepository.clear(owner, type.getName())).then();
    }
}
