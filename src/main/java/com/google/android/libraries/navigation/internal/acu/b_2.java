/*
 * Creates one map object c at setup and adds it through googleMap.a().c right away. a(z_2, float)
 * then moves it to a point, paired with a value derived from that point. The style is built once:
 * a cv builder gets field c from resource b and field e from c_2.a(2.0f, ...), then it is
 * registered through f with resource a and its id is kept in g. a() and b() pass 0.0f and 1.0f to
 * c, and c() passes g to an_2.a. Setup must run first; until then c is null and g is -1.
 */
package com.google.android.libraries.navigation.internal.acu;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.ack.r_2;
import com.google.android.libraries.navigation.internal.metrics.bh_2;
import com.google.android.libraries.navigation.internal.mapview.an_2;
import com.google.android.libraries.navigation.internal.mapview.c_2;
import com.google.android.libraries.navigation.internal.polyline.cv;
import com.google.android.libraries.navigation.internal.styledline.ab_2;
import com.google.android.libraries.navigation.internal.styledline.bb_2;
import com.google.android.libraries.navigation.internal.styledline.j_2;
import com.google.android.libraries.navigation.internal.styledline.m_2;
import com.google.android.libraries.navigation.internal.labels.f_2;
import com.google.android.libraries.navigation.internal.labels.h_2;

import app.map.g_2;

public final class b_2 {
  @VisibleForTesting
  private static final int a = g_2.a;
  @VisibleForTesting
  private static final int b = g_2.b;

  @VisibleForTesting
  private j_2 c;
  @NonNull
  private ab_2 d;
  @NonNull
  private bh_2 e;
  @NonNull
  private an_2 f;
  /**
   * Stays -1 until a(c_2) registers the style during setup; c() passes it on as is.
   */
  private int g = -1;

  // Builds the style for the circle, registers it and keeps its id for later removal.
  private final bb_2 a(@NonNull c_2 conversionUtils) {
    cv.a_2 styleBuilder = (cv.a_2) cv.a.q();
    int resourceValue = this.e.b(b);
    // Runs before each write, so r() is called only when b.B() is false. The cast object is read
    // again from styleBuilder.b after that check.
    if (!styleBuilder.b.B()) {
      styleBuilder.r();
    }
    cv style = (cv) styleBuilder.b;
    // Bit 1 of the mask b is set together with field c, and bit 8 together with field e below.
    style.b |= 1;
    style.c = resourceValue;
    int strokeWidth = c_2.a(2.0f, this.e.a());
    if (!styleBuilder.b.B()) {
      styleBuilder.r();
    }
    cv updatedStyle = (cv) styleBuilder.b;
    updatedStyle.b |= 8;
    updatedStyle.e = strokeWidth;
    this.g = this.f.a(this.d, styleBuilder, this.e.b(a), Float.MAX_VALUE);
    return this.d.f().a().a(this.g);
  }

  public final void a() {
    this.c.a(0.0f);
  }

  public final void a(@NonNull ab_2 googleMap, @NonNull bh_2 contextManager, int i, @NonNull f_2 renderOpFactory, @NonNull c_2 conversionUtils, @NonNull an_2 styleFactory) {
    r_2.a(googleMap, "phoenixGoogleMap");
    r_2.a(contextManager, "contextManager");
    r_2.a(renderOpFactory, "clientRenderOpFactory");
    r_2.a(conversionUtils, "conversionUtilsPhoenix");
    r_2.a(styleFactory, "multiZoomStyleFactoryPhoenix");
    this.d = r_2.a(googleMap, "phoenixGoogleMap");
    this.e = r_2.a(contextManager, "contextManager");
    this.f = r_2.a(styleFactory, "multiZoomStyleFactoryPhoenix");
    // The style is built and registered inside this call, so g is already set by the time c
    // exists.
    this.c = renderOpFactory.a(0.0d, 0.0d, 100, 0.0f, 1.0f, true, a(conversionUtils), false, true, h_2.c, 2147483646, 0);
    // c starts at 0.0f while already on the map; b() later passes 1.0f.
    this.c.a(0.0f);
    googleMap.a().c(this.c);
  }

  public final void a(@NonNull z_2 point, float f) {
    r_2.a(point, "point");
    m_2 options = this.c.a();
    options.a(point);
    // The float is paired with z_2.j(point.v0), recomputed from each new point.
    options.a(f, z_2.j(point.v0));
    this.c.a(options);
  }

  public final void b() {
    this.c.a(1.0f);
  }

  public final void c() {
    an_2.a(this.d, this.g);
  }
}
