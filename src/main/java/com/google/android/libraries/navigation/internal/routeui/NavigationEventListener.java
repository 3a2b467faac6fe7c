/*
 * Turns gesture callbacks into calls on a map view or into events posted to the k given at
 * construction. Long-press and tap build a z_2 from the point's u0 and v0 and pass it to the view
 * with ag_2.LONG_PRESS or ag_2.TAP. b(), a(r_2) and the zoom callback post v_2.a, an ac_2 wrapping
 * the type, or ae_2.a through k.a; three callbacks do nothing.
 */
package com.google.android.libraries.navigation.internal.routeui;

import com.google.android.libraries.geo.mapcore.api.model.s_2;
import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.styledline.ab_2;
import com.google.android.libraries.navigation.internal.styledline.ag_2;
import com.google.android.libraries.navigation.internal.events2.ac_2;
import com.google.android.libraries.navigation.internal.events2.ae_2;
import com.google.android.libraries.navigation.internal.events2.af_2;
import com.google.android.libraries.navigation.internal.events2.k;
import com.google.android.libraries.navigation.internal.events2.v_2;
import com.google.android.libraries.navigation.internal.gesture.l_2;
import com.google.android.libraries.navigation.internal.gesture.o_2;
import com.google.android.libraries.navigation.internal.gesture.r_2;

/** Gesture listener that dispatches user events. */
public final class NavigationEventListener implements l_2 {

  private final k routeRequest;

  /** Constructs a {@link NavigationEventListener} with a {@link k}. */
  public NavigationEventListener(k routeRequest) {
    this.routeRequest = routeRequest;
  }

  @Override
  public final void a(ab_2 mapView, s_2 point) {
      mapView.a(ag_2.LONG_PRESS, z_2.o(point.u0, point.v0));
  }

  @Override
  public final void b() {
    this.routeRequest.a(v_2.a);
  }

  @Override
  public final void a(r_2 gestureEventType) {
    this.routeRequest.a(new ac_2(gestureEventType));
  }

  @Override
  public final void b(ab_2 mapView, s_2 point) {
      mapView.a(ag_2.TAP, z_2.o(point.u0, point.v0));
  }

  @Override
  public final void a(float newZoomLevel, boolean isVelocityZoom) {
    // ae_2.a is posted on every zoom change; an af_2 follows only for velocity zooms, so a
    // velocity zoom to 15.5 posts ae_2.a and then af_2(15.5), in that order.
    this.routeRequest.a(ae_2.a);
    if (isVelocityZoom) {
      this.routeRequest.a(new af_2(newZoomLevel));
    }
  }

  /**
   * Posts nothing and leaves the view untouched; the point and settings are ignored.
   */
  @Override
  public final void a(ab_2 mapView, s_2 point, o_2 gestureSettings) {}

  @Override
  public final void a() {}

  @Override
  public final void c() {}

}
