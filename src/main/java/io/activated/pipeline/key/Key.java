/*
 * Holds the string that identifies whose state is stored and locked.
 */
package io.activated.pipeline.key;

public class Key {

    private final String value;

    public Key(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
