/*
 * Same shape as ClearStateAndProceedException, but tagged ClearAllStates instead of ClearState.
 */
package io.activated.pipeline;

public final class ClearStatesAndProceedException extends IgnoreException implements ClearAllStates {

    public ClearStatesAndProceedException(Object returnInstead) {
        super(returnInstead);
    }
}
