/*
 * Forwards camera-move reasons into CameraPositionState: each call marks the camera as moving,
 * stores the reason in cameraSnapshot, and for reason 2 clears the moving flag again.
 */
package app.map;

import app.importer.CompositeCallback;

import com.veltavik.ui.home.editroute.map.camera.CameraPositionState;
import com.google.android.libraries.navigation.internal.pj.ae_2;

public final class CameraReasonDispatcher extends ae_2 {
    public final MapDelegate.CameraReasonListener owner;

    public CameraReasonDispatcher(MapDelegate.CameraReasonListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void a(int reason) {
        CameraPositionState cameraState = (CameraPositionState) ((CompositeCallback)
                this.owner).target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cameraState, "this$0");
        cameraState.setMoving(true);
        // The reason is stored before the reason-2 check, so cameraSnapshot records every reason,
        // including 2.
        cameraState.cameraSnapshot.setValue(reason);
        // For reason 2 the flag is set true and then false within this one call, so it ends false.
        if (reason == 2) {
            cameraState.setMoving(false);
        }
    }
}
