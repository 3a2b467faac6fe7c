/*
 * Factory whose get returns Looper.getMainLooper, passed through ProviderChecks.checkNotNull.
 */
package com.google.android.libraries.navigation.internal.threading2;

import android.os.Looper;

import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.factory.ProviderChecks;

public final class MainLooperProvider implements Factory {

    private static Looper mainLooper() {
        return ProviderChecks.checkNotNull(Looper.getMainLooper());
    }

    /**
     * Holds no fields, so every call does the same lookup.
     */
    @Override public final Object get() {
        return mainLooper();
    }
}
