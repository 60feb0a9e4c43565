/*
 * Exposes a stored value through a generic method whose result type the caller picks.
 */
package io.activated.pipeline;

public interface Ignore {

    public <S> S returnInstead();
}
