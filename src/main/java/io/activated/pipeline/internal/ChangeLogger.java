/*
 * Receives notifications about keyed state: a first value, a before/after pair tagged with an
 * operation name and display key, and a key move.
 */
package io.activated.pipeline.internal;

import io.activated.objectdiff.Renderable;
import io.activated.pipeline.key.Key;

public interface ChangeLogger {

    public void initial(Key key, String displayKey, Renderable renderable);
    public void change(Key key, String operationName, String displayKey, Renderable before, Renderable after);

    public void moveKey(Key key);
}
