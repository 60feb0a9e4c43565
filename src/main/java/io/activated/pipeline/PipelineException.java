/*
 * Unchecked pipeline error with just a message; needs no throws clause.
 */
package io.activated.pipeline;

public class PipelineException extends RuntimeException {

    public PipelineException(String message) {
        super(message);
    }
}
