/*
 * Frame callback handed to the map controller: each a(timestamp, state) stores the index the
 * owner's cameraTracker returns for that frame and passes state.a() through unchanged, and a()
 * reports the last stored index, 0 before any frame.
 */
package com.google.android.libraries.navigation.internal.compass;

import com.google.android.libraries.navigation.internal.metrics.bq;
import com.google.android.libraries.navigation.internal.ro.a_2;
import com.google.android.libraries.navigation.internal.ro.c_2;

final class CameraMotionSource implements bq {
    private int cameraIndex;
    private final CameraModeController owner;

    public CameraMotionSource(CameraModeController controller) {
        this.owner = controller;
    }

    @Override
    public final int a() {
        return this.cameraIndex;
    }

    @Override
    public final a_2 a(long timestamp, c_2 state) {
        this.cameraIndex = this.owner.cameraTracker.a(timestamp, state);
        return state.a();
    }
}
