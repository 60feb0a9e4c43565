/*
 * Loads a caller's state: global guards run, the key strategy picks the owner, the repository or
 * the registered initial state supplies the value, then per-state guards check it. An initial
 * state is returned but not stored.
 */
package io.activated.pipeline.internal;

import io.activated.pipeline.Context;
import io.activated.pipeline.InitialState;
import io.activated.pipeline.StateAccess;
import io.activated.pipeline.StateGuard;
import io.activated.pipeline.key.KeyStrategy;
import io.activated.pipeline.repository.StateRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import reactor.core.publisher.Mono;

public class StateAccessImpl implements StateAccess {

    final KeyStrategy keyStrategy;

    final StateRepository stateRepository;

    /**
     * Package-private so PipelineImpl can list every registered state type when clearing all
     * states.
     */
    final Map<Class<?>, InitialState<?>> initialStates = new HashMap<>();

    private final Map<Class<?>, List<StateGuard<?>>> stateGuards;

    public StateAccessImpl(KeyStrategy keyStrategy, StateRepository stateRepository, List<InitialState<?>> initialStates,
                           Map<Class<?>, List<StateGuard<?>>> stateGuards) {
        this.keyStrategy = keyStrategy;
        this.stateRepository = stateRepository;
        this.stateGuards = stateGuards;
        for (InitialState<?> initialState : initialStates) {
            // Keyed by the state type InitialStateKey derives from the initial state's class; a
            // later entry for the same type replaces an earlier one.
            this.initialStates.put(InitialStateKey.fromInitialStateClass(initialState.getClass()).getStateType(), initialState);
        }
    }

    @Override
    public <S> Mono<S> get(Context context, Class<S> stateType) {
        List<StateGuard<S>> guards = (List) stateGuards.getOrDefault(stateType, List.of());
        // guardGlobal runs on subscription before the key is resolved, so it can stop a read
        // before any repository access; a guard throwing in doOnNext becomes the Mono's error.
        return Mono.fromRunnable(() -> guards.forEach(StateGuard::guardGlobal))
                .then(keyStrategy.apply(context))
                .flatMap(key -> stateRepository.get(key.getValue(), stateType.getName(), stateType))
                .flatMap(state -> state.isPresent() ? Mono.just(state.get()) : initialState(stateType).initial(context))
                .doOnNext(state -> guards.forEach(guard -> guard.guard(context, state)));
    }

    @Override
    public <S> S zero(Class<S> stateType) {
        return initialState(stateType).zero();
    }

    private <S> InitialState<S> initialState(Class<S> stateType) {
        return (InitialState<S>) initialStates.get(stateType);
    }
}
