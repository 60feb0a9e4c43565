/*
 * Names the key whose lock a lock repository handed out.
 */
package io.activated.pipeline;

public class Lock {

    private final String key;

    public Lock(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
