package com.google.android.libraries.navigation.internal.styletables;

/**
 * Handler with two a overloads: one takes an item with its data, the other takes the item alone
 * and returns a boolean.
 */
public interface bk_2<T, R> {
    void a(T item, R data);

    boolean a(T item);
}
