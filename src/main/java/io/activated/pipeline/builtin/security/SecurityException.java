/*
 * Message-only PipelineException; it shares its simple name with java.lang.SecurityException, so
 * imports decide which one applies.
 */
package io.activated.pipeline.builtin.security;

import io.activated.pipeline.PipelineException;

public class SecurityException extends PipelineException {

    public SecurityException(String message) {
        super(message);
    }
}
