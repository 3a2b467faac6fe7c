/*
 * On the overridden a() callback, takes a PreferenceClickAction owner whose onClick holds the
 * CameraPositionState and whose reformat holds the MapDelegate, clears the moving flag, then
 * passes the map to setCameraState.
 */
package app.map;

import app.prefs.PreferenceClickAction;

import com.veltavik.ui.home.editroute.map.camera.CameraPositionState;
import com.google.android.libraries.navigation.internal.pj.y_2;

public final class CameraResetDispatcher extends y_2 {
    public final MapDelegate.ResetCallback owner;

    public CameraResetDispatcher(MapDelegate.ResetCallback callback) {
        super();
        this.owner = callback;
    }

    @Override
    public void a() {
        PreferenceClickAction action = (PreferenceClickAction) this.owner;
        CameraPositionState cameraState = (CameraPositionState) action.onClick;
        MapDelegate map = (MapDelegate) action.reformat;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cameraState, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(map, "$map");
        // Moving is cleared first, so setCameraState always runs with the flag already false.
        cameraState.setMoving(false);
        cameraState.setCameraState(map);
    }
}
