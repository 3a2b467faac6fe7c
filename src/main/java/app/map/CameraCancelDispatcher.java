/*
 * Bridges a map callback to camera state: when the overridden no-argument a() fires, the owner's
 * target is read as a CameraPositionState and its moving flag is cleared.
 */
package app.map;

import app.ui.callbacks.CallbackAdapter;

import com.veltavik.ui.home.editroute.map.camera.CameraPositionState;
import com.google.android.libraries.navigation.internal.pj.aa_2;

public final class CameraCancelDispatcher extends aa_2 {
    public final MapDelegate.CancelCallback owner;

    public CameraCancelDispatcher(MapDelegate.CancelCallback callback) {
        super();
        this.owner = callback;
    }

    @Override
    public void a() {
        // The owner must be a CallbackAdapter whose target is a CameraPositionState, or this cast
        // throws ClassCastException.
        CameraPositionState cameraState = (CameraPositionState) ((CallbackAdapter)
                this.owner).target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cameraState, "this$0");
        cameraState.setMoving(false);
    }
}
