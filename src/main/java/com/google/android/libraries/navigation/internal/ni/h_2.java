/*
 * No-op g_2: both methods only acquire and release this instance's monitor.
 */
package com.google.android.libraries.navigation.internal.ni;

public final class h_2 implements g_2
{
    @Override
    public final synchronized void a()
    {
    }

    @Override
    public final synchronized void b()
    {
    }
}
