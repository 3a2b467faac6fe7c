/*
 * When the overridden a() fires, the owner is cast to MapCameraCallback, its cameraState and map
 * fields are read, both are null-checked, and the map is passed to setCameraState.
 */
package app.map;

import app.camera.MapCameraCallback;

import com.veltavik.ui.home.editroute.map.camera.CameraPositionState;
import com.google.android.libraries.navigation.internal.pj.ac_2;

public final class MapReadyDispatcher extends ac_2 {
    public final MapDelegate.ReadyCallback owner;

    public MapReadyDispatcher(MapDelegate.ReadyCallback callback) {
        super();
        this.owner = callback;
    }

    @Override
    public void a() {
        // The owner must be a MapCameraCallback holding a CameraPositionState and a MapDelegate,
        // or one of the casts below throws ClassCastException.
        MapCameraCallback cameraCallback = (MapCameraCallback) this.owner;

        CameraPositionState cameraState = (CameraPositionState) cameraCallback.cameraState;
        MapDelegate map = (MapDelegate) cameraCallback.map;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cameraState, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(map, "$map");
        // Unlike CameraResetDispatcher, this path leaves the moving flag untouched before
        // setCameraState.
        cameraState.setCameraState(map);
    }
}
