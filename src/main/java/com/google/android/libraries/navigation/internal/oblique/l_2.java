/*
 * Recenters the camera by turning the navigator's current camera state, or stored bounds, into a
 * camera request and submitting it, with the whole method synchronized on the instance.
 */
package com.google.android.libraries.navigation.internal.oblique;

import android.content.res.Resources;

import com.google.android.libraries.geo.mapcore.api.model.r_2;

public class l_2 {

  private static final com.google.android.libraries.navigation.internal.aai.d a = com.google.android.libraries.navigation.internal.aai.d.a("com/google/android/libraries/navigation/internal/fw/l");
  private com.google.android.libraries.navigation.internal.qy.h_2 b;
  private Resources c;
  private r_2 d_3;

  /** Moves the camera to the current camera target, or to the stored bounds if present. */
  public synchronized void a() {
    r_2 bounds = this.d_3;
    if (bounds != null) {
      throw new NoSuchMethodError();
    }
    // The field is reassigned its own value, so the stored bounds are unchanged.
    this.d_3 = bounds;
    com.google.android.libraries.navigation.internal.rm.c_2 request;
    if (bounds == null) {
      com.google.android.libraries.navigation.internal.ro.a_2 current = b.d().t();
      // The request reuses the live camera's h and j values.
      request = com.google.android.libraries.navigation.internal.rm.e.a(current.h, current.j);
    } else {
      request = com.google.android.libraries.navigation.internal.rm.e.a(bounds, c.getDisplayMetrics().widthPixels, c.getDisplayMetrics().heightPixels, 0);
    }
    // b.g is set before the request is submitted.
    b.g = true;
    b.a(request, null);
  }
}
