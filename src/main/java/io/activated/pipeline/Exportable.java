/*
 * Generic contract whose one method produces a value of type E.
 */
package io.activated.pipeline;

public interface Exportable<E> {

    E export();
}
