/*
 * Camera listener that ignores every callback; CameraModeController passes the shared INSTANCE to
 * its base class.
 */
package com.google.android.libraries.navigation.internal.compass;

import com.google.android.libraries.navigation.internal.fd.e;

public final class NoOpCameraListener implements e {
    public static final NoOpCameraListener INSTANCE = new NoOpCameraListener(0);

    private NoOpCameraListener() {
    }

    public NoOpCameraListener(int i) {
    }

    @Override
    public final void a(boolean enabled) {
    }
}
