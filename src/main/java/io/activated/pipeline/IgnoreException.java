/*
 * Unchecked exception implementing Ignore by keeping one value given at construction.
 */
package io.activated.pipeline;

public class IgnoreException extends RuntimeException implements Ignore {

    private final Object returnInstead;

    public IgnoreException(Object returnInstead) {
        this.returnInstead = returnInstead;
    }

    @Override
    public <S> S returnInstead() {
        // Unchecked cast, so a mismatched S fails only where the caller uses the result.
        return (S) this.returnInstead;
    }
}
