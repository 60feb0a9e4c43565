/*
 * Value object wrapping one state Class; equals and hashCode depend only on that class, so two
 * keys for the same state type are interchangeable as map entries. It is built either directly
 * from a state type or from a class implementing InitialState<S>, in which case S is read from the
 * generic interface declaration.
 */
package io.activated.pipeline.internal;

import io.activated.pipeline.InitialState;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class InitialStateKey<S> implements Serializable {

    private static final long serialVersionUID = -5124574953061278777L;

    private final Class<S> stateType;

    private InitialStateKey(Class<S> stateType) {
        this.stateType = stateType;
    }

    public static <S> InitialStateKey<S> create(Class<S> stateType) {
        return new InitialStateKey<>(stateType);
    }

    /**
     * Scans only interfaces declared directly on inputClass, not those of superclasses, and
     * returns null when none is a parameterized InitialState. Example: a class declared as
     * implementing InitialState<Cart> yields a key whose state type is Cart.
     */
    public static <S> InitialStateKey<S> fromInitialStateClass(Class<?> inputClass) {
        for (Type iface : inputClass.getGenericInterfaces()) {
            if (iface instanceof ParameterizedType) {
                final ParameterizedType pType = (ParameterizedType) iface;
                if (pType.getRawType() == InitialState.class) {
                    // The type argument must be a concrete class, because it is cast to Class.
                    return InitialStateKey.create((Class<S>) pType.getActualTypeArguments()[0]);
                }
            }
        }
        return null;
    }

    public Class<S> getStateType() {
        return stateType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same runtime class, so a subclass instance never equals an
        // InitialStateKey.
        if (o == null || getClass() != o.getClass()) return false;
        InitialStateKey<?> that = (InitialStateKey<?>) o;
        return Objects.equals(stateType, that.stateType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(stateType);
    }

    @Override
    public String toString() {
        return "InitialStateKey{" +
                "stateType=" + stateType +
                '}';
    }
}
