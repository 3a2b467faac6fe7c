/*
 * Callback shape that stores a value into a target object.
 */
package com.google.android.libraries.navigation.internal.function;

public interface FieldSetter<T, V> {
    void accept(T msg, V value);
}
