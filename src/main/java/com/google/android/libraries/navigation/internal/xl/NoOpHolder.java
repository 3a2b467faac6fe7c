/*
 * Stateless singleton: the private constructor leaves INSTANCE as its only object.
 */
package com.google.android.libraries.navigation.internal.xl;

public final class NoOpHolder {
    public static final NoOpHolder INSTANCE = new NoOpHolder();

    private NoOpHolder() {}
}
