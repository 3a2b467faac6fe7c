package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.navigation.internal.camera.CameraSettings;
import com.google.android.libraries.navigation.internal.camera.MapScale;
import com.google.android.libraries.navigation.internal.camera2.MatrixUtils;
import com.google.android.libraries.navigation.internal.mathutil.AngleUtil;

/**
 * Every threshold is inclusive: a change exactly at a limit counts as changed.
 */
final class LabelChangeDetector {

    // Squared threshold for position and scale changes.
    private static final float POSITION_SENSITIVITY = 0.1f * 0.1f;

    /**
     * Returns true if the camera has changed enough to justify placement of labels,
     * or if either camera view is missing.
     */
    public static boolean hasChanged(
            CameraSettings oldView, CameraSettings newView, int tileSize, float screenDensity) {
        if (newView == null || oldView == null) {
            return true;
        }

        if (oldView.equals(newView)) {
            // The camera hasn't moved at all.
            return false;
        }

        // Zoom crossed a half-level boundary.
        if ((int) (2 * oldView.zoom) != (int) (2 * newView.zoom)) {
            return true;
        }
        // Catches moves inside one half-level, e.g. 10.2 to 10.3; 10.45 to 10.52 already triggered
        // above, since 20.9 and 21.04 truncate to 20 and 21.
        if (Math.abs(oldView.zoom - newView.zoom) >= 0.1f) {
            return true;
        }

        // Bearing change.
        if (Math.abs(AngleUtil.wrapDegrees180(oldView.bearing - newView.bearing)) >= 3.0f) {
            return true;
        }

        // Tilt change.
        if (Math.abs(oldView.tilt - newView.tilt) >= 1.0f) {
            return true;
        }

        // Target movement relative to the scale of the old zoom level.
        float zoomScale = MatrixUtils.zoomScaleFactor(oldView.zoom, tileSize, screenDensity);
        // Dividing by the old zoom's scale squared puts the 0.1 limit in scaled units, not raw
        // target units.
        if (oldView.target.squaredDistanceTo(newView.target) / (zoomScale * zoomScale)
                >= POSITION_SENSITIVITY) {
            return true;
        }

        MapScale oldScale = oldView.mapScale;
        MapScale newScale = newView.mapScale;
        float dx = oldScale.x - newScale.x;
        float dy = oldScale.y - newScale.y;
        // E.g. dx 0.06 and dy 0.08 give 0.0036 + 0.0064 = 0.01, which meets the limit.
        return dx * dx + dy * dy
                >= POSITION_SENSITIVITY;
    }
}
