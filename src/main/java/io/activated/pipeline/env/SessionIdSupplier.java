package io.activated.pipeline.env;

import java.util.function.Supplier;

/**
 * Provides the session id.
 */
public interface SessionIdSupplier extends Supplier<String> {
}
