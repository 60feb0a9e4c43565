package io.activated.pipeline;

import java.security.Principal;

/**
 * Exposes the principal and its sub claim as a separate string.
 */
public interface PrincipalWrapper {

    public Principal getPrincipal();

    // get sub claim if set
    public String getSub();
}
