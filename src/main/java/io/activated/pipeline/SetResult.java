/*
 * Wraps the state a pipeline write produced or substituted.
 */
package io.activated.pipeline;

public class SetResult<S> {

    private final S state;

    public SetResult(S state) {
        this.state = state;
    }

    public S getState() {
        return state;
    }
}
