/*
 * Converts between geographic positions and integer screen pixels using the camera this object is
 * built with. The forward direction turns a position's u0/v0 values into a world point and asks
 * n_2.b for screen coordinates. The reverse direction asks n_2.a for a world point and converts it
 * back with PointConverter. In both directions a null result from the projection is passed on as
 * null rather than turned into a Point or position.
 */
package com.google.android.libraries.navigation.internal.mapcontrol;

import coords.PointConverter;

import android.graphics.Point;

import com.google.android.libraries.geo.mapcore.api.model.s_2;
import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.aae.aq;
import com.google.android.libraries.navigation.internal.qz.p_2;
import com.google.android.libraries.navigation.internal.rm.n_2;
import com.google.android.libraries.navigation.internal.rm.w_2;

/**
 * Projects between map coordinates and screen points with the camera.
 */
public final class CameraProjection implements p_2 {
  private final w_2 camera;

  public CameraProjection(w_2 camera) {
    this.camera = camera;
  }

  @Override
  public Point a(s_2 latLng) {
    // The position is first turned into a world point through z_2.o, and n_2.b then returns the
    // screen x and y as the first two array entries.
    int[] screen = n_2.b(camera,
        z_2.o(latLng.u0, latLng.v0));
    return screen == null ? null : new Point(screen[0], screen[1]);
  }

  @Override
  public String toString() {
    return aq.a(this).a("camera", camera).toString();
  }

  @Override
  public s_2 a(Point point) {
    // A new eight-float scratch array is allocated on each call and handed to n_2.a together with
    // the pixel coordinates.
    z_2 latLng =
        n_2.a(camera, point.x, point.y, new float[8]);
    return latLng == null ? null : PointConverter.toLatLng(latLng);
  }
}
