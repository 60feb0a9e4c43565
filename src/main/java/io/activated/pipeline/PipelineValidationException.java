/*
 * PipelineException subtype built from a message only, with no cause.
 */
package io.activated.pipeline;

public class PipelineValidationException extends PipelineException {

    public PipelineValidationException(String message) {
        super(message);
    }
}
