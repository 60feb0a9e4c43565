/*
 * Wraps the state a pipeline read returned, held unchanged.
 */
package io.activated.pipeline;

public class GetResult<S> {

    private final S state;

    public GetResult(S state) {
        this.state = state;
    }

    public S getState() {
        return state;
    }
}
