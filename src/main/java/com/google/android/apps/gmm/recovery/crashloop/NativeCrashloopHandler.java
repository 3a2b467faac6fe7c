/*
 * Resets crashloop state kept in native code: reset loads the native library, sets up the native
 * class binding, then calls the native reset.
 */
package com.google.android.apps.gmm.recovery.crashloop;

import android.content.Context;

import com.google.android.apps.gmm.jni.util.NativeHelper;
import com.google.android.libraries.navigation.UsedByReflection;

/** Class to handle native crashes */
class NativeCrashloopHandler implements CrashloopResettable {
    public NativeCrashloopHandler() {}

    @Override
    public final void reset(Context context) {
        // Must come first, because the native methods below cannot be called until the library is
        // loaded.
        NativeHelper.ensureLoaded();
        nativeInitClass();
        nativeReset();
    }

    @UsedByReflection
    private native void nativeSignalSafeDetectAndMaybeHandleCrashloop();

    private native void nativeReset();

    private static native boolean nativeInitClass();
}
