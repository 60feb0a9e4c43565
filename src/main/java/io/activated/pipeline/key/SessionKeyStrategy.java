/*
 * Picks the caller's key: a principal's sub when a principal is set and its sub is not empty,
 * otherwise the session id stored in the context attributes, cast to String.
 */
package io.activated.pipeline.key;

import io.activated.pipeline.Constants;
import io.activated.pipeline.Context;
import io.activated.pipeline.PrincipalWrapper;
import io.activated.pipeline.Util;

import reactor.core.publisher.Mono;

public class SessionKeyStrategy implements KeyStrategy {

    @Override
    public Mono<Key> apply(Context context) {
        PrincipalWrapper principal = context.getPrincipalWrapper();
        if (principal != null && !Util.isEmpty(principal.getSub())) {
            return Mono.just(new Key(principal.getSub()));
        }
        return Mono.just(new Key((String) context.getAttributes().get(Constants.SESSION_ID_ATTRIBUTE_KEY)));
    }
}
