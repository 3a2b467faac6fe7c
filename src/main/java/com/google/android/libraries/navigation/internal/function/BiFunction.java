package com.google.android.libraries.navigation.internal.function;

/**
 * Represents a function that accepts two arguments and produces a result.
 */
public interface BiFunction<U, V, R> {

    /** Applies this function to the given arguments. */
    R apply(U u, V v);
}
