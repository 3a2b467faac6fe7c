/*
 * Unchecked exception that carries another throwable as its cause.
 */
package com.google.android.libraries.navigation.internal.lh;

public final class bl_2 extends RuntimeException
{
    public bl_2(final Throwable ex) {
        super(ex);
    }
}
