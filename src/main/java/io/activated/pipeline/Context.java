/*
 * Carries per-request data through the pipeline: a mutable attribute map that key strategies read,
 * and an optional principal that stays null until set.
 */
package io.activated.pipeline;

import java.util.HashMap;
import java.util.Map;

public class Context {

    private final Map<String, Object> attributes = new HashMap<>();

    private PrincipalWrapper principalWrapper;

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public PrincipalWrapper getPrincipalWrapper() {
        return principalWrapper;
    }

    public void setPrincipalWrapper(PrincipalWrapper principalWrapper) {
        this.principalWrapper = principalWrapper;
    }
}
