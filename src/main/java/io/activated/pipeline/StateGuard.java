/*
 * Check contract with two calls: one takes no input, the other takes a Context and a state.
 */
package io.activated.pipeline;

public interface StateGuard<S> {

    public void guardGlobal();

    public void guard(Context context, S state);
}
