package io.activated.pipeline.key;

import io.activated.pipeline.Context;

import java.util.function.Function;

import reactor.core.publisher.Mono;

// returns the key for the context
public interface KeyStrategy extends Function<Context, Mono<Key>> {
}
