package com.google.android.libraries.navigation.internal.camera2;

import geometry.ZoomMath;

import android.util.DisplayMetrics;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.camera.CameraSettings;
import com.google.android.libraries.navigation.internal.camera.CameraStateBuilder;
import com.google.android.libraries.navigation.internal.camera.MapScale;

public final class CameraController {

  /** Clamp a zoom into the range 2 to 21; NaN becomes 2. */
  public static float clampZoom(float zoom) {
    return Float.isNaN(zoom) ? 2.0f : Math.max(2.0f, Math.min(zoom, 21.0f));
  }

  /**
   * The tilt on the map is constrained to these ranges as a function of zoom: 30 up to zoom 10, a
   * ramp from 30 to 45 for zoom 10-11.75, a ramp from 45 to maxTilt for zoom 11.75-13.5, and
   * maxTilt for zoom >= 13.5.
   */
  private static final float kNavigationMinTilt = 30.0f;
  private static final float kNavigationMidTilt = 45.0f;
  private static final float kNavigationTransitionStart = 10.0f;
  private static final float kNavigationTransitionMid = 11.75f;
  private static final float kNavigationTransitionEnd = 13.5f;

  private final DisplayMetrics displayMetrics;
  public ZoomLimiter zoomLimiter;

  /**
   * The ramps are continuous across the breakpoints. With maxTilt 65, zoom 12.625 gives 45 + 0.875
   * * 20 / 1.75 = 55, and zoom 10.875 gives 37.5.
   */
  public final float tiltForZoom(float zoom) {
    if (zoom >= kNavigationTransitionEnd) {
      return maxTilt;
    } else if (zoom > kNavigationTransitionMid) {
      return kNavigationMidTilt + (zoom - kNavigationTransitionMid)
          * (maxTilt - kNavigationMidTilt)
          / (kNavigationTransitionEnd - kNavigationTransitionMid);
    } else if (zoom > kNavigationTransitionStart) {
      return kNavigationMinTilt + (zoom - kNavigationTransitionStart)
          * (kNavigationMidTilt - kNavigationMinTilt)
          / (kNavigationTransitionMid - kNavigationTransitionStart);
    }
    return kNavigationMinTilt;
  }

  /**
   * @param zoom the desired zoom
   * @param target the target to which we wish to zoom
   * @return the zoom clamped to the limits at the target; NaN becomes the minimum zoom.
   */
  public final float clampZoomFor(float zoom, LatLng2 target) {
    float maxZoom = 21.0f;
    float minZoom = 2.0f;
    if (zoomLimiter != null) {
      maxZoom = Math.min(21.0f, zoomLimiter.maxZoomAt(target));
      minZoom = Math.max(2.0f, zoomLimiter.minZoom());
    }

    // Math.min and Math.max pass NaN through, so NaN is caught after clamping. If the limiter's
    // max is below its min, the min wins.
    zoom = Math.max(minZoom, Math.min(zoom, maxZoom));
    if (Float.isNaN(zoom)) {
      zoom = minZoom;
    }
    return zoom;
  }

  /**
   * @param cs the camera settings to constrain to the rules herein
   * @return the most similar camera settings to the one given at the input that are within the
   *     limits of the Navigation camera.
   */
  public final CameraSettings constrain(CameraSettings cs) {
    CameraStateBuilder builder = CameraSettings.toBuilder(cs);
    constrainBuilder(builder);
    return builder.build();
  }

  private volatile boolean cameraDirty = false;
  private float maxTilt = 65.0f;

  /**
   * Constrains zoom, center, tilt, bearing and scale of the builder in place.
   *
   * @param builder the camera-settings builder that is to be modified
   */
  public final void constrainBuilder(CameraStateBuilder builder) {
    // Zoom is clamped first because the vertical limit and the tilt cap both use it. The center
    // object is changed in place.
    LatLng2 center = Checks.checkNotNull(builder.center);

    float zoom = clampZoomFor(builder.zoom, center);
    builder.zoom = zoom;

    if (displayMetrics != null) {
      // Keep half the screen height, in dp, inside the world vertically.
      float hdp_height = displayMetrics.heightPixels / displayMetrics.density;

      center.x = LatLng2.wrapX(center.x);
      // Starts from 2^29 and subtracts half the screen height at this zoom. A negative result
      // becomes 0, which pins center.y to 0.
      int wrapw = (1 << 29) - (int) Math.ceil(ZoomMath.toScale(zoom) * (hdp_height * 0.5f));

      wrapw = wrapw >= 0 ? wrapw : 0;
      if (center.y > wrapw) {
        center.y = wrapw;
      } else if (center.y < -wrapw) {
        center.y = -wrapw;
      } else {
        center.y = center.y;
      }
      center.w = center.w;
    } else {
      center.normalizeInto(center);
    }
    builder.setCenter(center);

    float tilt_max = tiltForZoom(zoom);
    // A negative tilt becomes 0; NaN passes through Math.min and Math.max and is replaced by 0
    // below.
    tilt_max = Math.max(0.0f, Math.min(builder.tilt, tilt_max));
    builder.tilt = !Float.isNaN(tilt_max) ? tilt_max : 0.0f;

    float bearing = normalizeBearing(builder.bearing);
    builder.bearing = bearing;

    float s = MapScale.normalize(builder.scale);
    builder.scale = s;
  }

  /**
   * Wraps a bearing into the range 0 to 360. NaN and infinite bearings become 0.
   *
   * @param bearing_deg The bearing in degrees
   * @return The normalized bearing
   */
  public static float normalizeBearing(float bearing_deg) {
    if (Float.isNaN(bearing_deg) || Float.isInfinite(bearing_deg)) {
      return 0.0f;
    }
    // Java's % keeps the dividend's sign, so -90 gives -90 + 360 = 270, while -360 gives 360 and
    // 360 gives 0.
    return bearing_deg % 360.0f + (bearing_deg < 0.0f ? 360 : 0);
  }

  /**
   * @param zoom the zoom to check for validity
   * @return true if the zoom lies between 2 and 21.
   */
  public static boolean isValidZoom(float zoom) {
    return 2.0f <= zoom && zoom <= 21.0f;
  }

  public CameraController(DisplayMetrics displayMetrics, float maxTilt) {
    this.displayMetrics = displayMetrics;
    // maxTilt is the tilt reached at zoom 13.5 and above.
    this.maxTilt = maxTilt;
  }
}
