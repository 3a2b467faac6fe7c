/*
 * Attaches one exception to another as suppressed through reflection; any lookup or invocation
 * failure is swallowed and leaves the thrown exception unchanged.
 */
package com.google.android.libraries.navigation.internal.flags2;

import java.lang.reflect.Method;

/**
 * Adds suppressed exceptions reflectively, ignoring any failure.
 */
public final class ThrowableHelper
{
    public static void addSuppressedSafely(Throwable thrown, Throwable suppressed)
    {
        try
        {
            final Method method = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
            method.invoke(thrown, suppressed);
        }
        catch (Exception ignore)
        {
        }
    }
}
