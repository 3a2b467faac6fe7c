/*
 * Supplies a value of type T on demand through get().
 */
package com.google.android.libraries.navigation.internal.provider;

public interface Provider<T>
{
    T get();
}
