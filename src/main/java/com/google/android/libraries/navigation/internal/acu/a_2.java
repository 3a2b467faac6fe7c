/*
 * Manages one map object held in d, which setup creates with 0.0f and a style for resource a, then
 * configures using contextManager.a(c) in PIXEL units. a(z_2) stores the location in h. d is added
 * through e.a().c only when a location is known and c() has set j. a(boolean) sets flag i, which
 * chooses between the styles for resources a and b and decides whether a(float) and a(z_2) write
 * the second options value. Style ids are cached per resource in k, so each bitmap is registered
 * once. Setup must run first, because every other method reads d, e, f or g.
 */
package com.google.android.libraries.navigation.internal.acu;

import android.graphics.Bitmap;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.ack.r_2;
import com.google.android.libraries.navigation.internal.metrics.bh_2;
import com.google.android.libraries.navigation.internal.mapview.an_2;
import com.google.android.libraries.navigation.internal.styledline.ab_2;
import com.google.android.libraries.navigation.internal.styledline.bb_2;
import com.google.android.libraries.navigation.internal.styledline.bf;
import com.google.android.libraries.navigation.internal.styledline.k;
import com.google.android.libraries.navigation.internal.styledline.l_2;
import com.google.android.libraries.navigation.internal.styledline.m_2;
import com.google.android.libraries.navigation.internal.labels.f_2;
import com.google.android.libraries.navigation.internal.labels.h_2;

import app.map.i_2;
import app.map.j_2;

public final class a_2 {

  @VisibleForTesting
  private static final int a = i_2.a;

  @VisibleForTesting
  private static final int b = i_2.m;

  @VisibleForTesting
  private static final int c = j_2.i;
  @VisibleForTesting
  private com.google.android.libraries.navigation.internal.rd.j_2 d;
  private ab_2 e;
  private bh_2 f;
  private an_2 g;
  private z_2 h;
  private boolean i;
  private boolean j;
  /**
   * Maps resource id to registered style id; get(i, -1) returning -1 means that resource has not
   * been registered yet.
   */
  private final SparseIntArray k = new SparseIntArray();

  // Loads the bitmap for the resource, registers a style for it and caches the style id.
  private final bb_2 a(int i) {
    Bitmap bitmap = this.f.d(i);
    r_2.c(bitmap != null, "Unable to load MyLocation resources.");
    int styleId = this.g.a(this.e, bitmap, Float.MAX_VALUE);
    this.k.put(i, styleId);
    return this.e.f().a().a(styleId);
  }

  // Returns the style for the resource, creating it on first use.
  private final bb_2 b(int i) {
    int cachedStyleId = this.k.get(i, -1);
    if (cachedStyleId == -1) {
      return a(i);
    }
    return this.e.f().a().a(cachedStyleId);
  }

  // Adds the dot to the map once a location is known and it has been shown.
  private final void e() {
    // Both conditions are required. a(z_2) calls this only for the first location, and c() calls
    // it on every show, so whichever of the two happens second adds d.
    if (this.h != null && this.j) {
      this.e.a().c(this.d);
    }
  }

  public final void c() {
    this.j = true;
    this.d.a(1.0f);
    e();
  }

  public final void d() {
    // Only ids that were actually cached for resources a and b are passed to an_2.a. A resource
    // never registered looks up -1 and is skipped.
    int offStyleId = this.k.get(a, -1);
    if (offStyleId != -1) {
      an_2.a(this.e, offStyleId);
    }
    int onStyleId = this.k.get(b, -1);
    if (onStyleId != -1) {
      an_2.a(this.e, onStyleId);
    }
  }

  public final void b() {
    // Mirrors c(): it passes 0.0f, removes d through e.a().b and clears j, so a later first
    // location does not add d back.
    this.d.a(0.0f);
    this.e.a().b(this.d);
    this.j = false;
  }

  public final void a() {
    r_2.a(this.d, "dot");
    this.d.e();
  }

  public final void a(@NonNull ab_2 googleMap, @NonNull bh_2 contextManager, int i, @NonNull f_2 renderOpFactory, @NonNull an_2 styleFactory) {
    this.e = r_2.a(googleMap, "phoenixGoogleMap");
    this.f = r_2.a(contextManager, "contextManager");
    this.g = r_2.a(styleFactory, "multiZoomStyleFactoryPhoenix");
    r_2.a(renderOpFactory, "clientRenderOpFactory");
    // The resource a style is registered here and cached in k, so a later b(a) reuses its id.
    m_2 options = (this.d = renderOpFactory.a(0.0d, 0.0d, 4, 0.0f, 1.0f, true, a(a), false, false, h_2.c, Integer.MAX_VALUE, 0)).a();
    options.a(contextManager.a(c), l_2.PIXEL);
    this.d.a(options);
    this.d.a(0.0f);
    // With h reset to null, the next a(z_2) counts as the first location and calls e().
    this.h = null;
    this.j = false;
  }

  public final void a(float f) {
    // While i is false the value is dropped rather than stored, and enabling later does not replay
    // it.
    if (!this.i) {
      return;
    }
    m_2 options = this.d.a();
    // Only the float is replaced; the existing options.a value is written back unchanged.
    options.a(f, options.a);
    this.d.a(options);
  }

  public final void a(@NonNull bf<k> handler) {
    r_2.a(handler, "my location handler");
    r_2.a(this.d, "dot");
    this.d.a(handler);
  }

  public final void a(boolean enabled) {
    r_2.a(this.f, "contextManager");
    r_2.a(this.e, "phoenixGoogleMap");
    // A repeated call with the same value returns here, so the style is not swapped again.
    if (this.i == enabled) {
      return;
    }
    this.i = enabled;
    if (!enabled) {
      m_2 options = this.d.a();
      // Disabling also resets the float to 0.0f and the second value to a new z_2.
      options.a(0.0f, new z_2());
      this.d.a(options);
    }
    // For example, a(true) picks resource b, and b(b) registers and caches it on first use;
    // a(false) then returns to the cached style for resource a.
    this.d.a(b(enabled ? b : a));
  }

  public final void a(@NonNull z_2 location) {
    // Captured before h is overwritten, so only the change from no location to a location calls
    // e().
    boolean hadNoLocation = this.h == null;
    this.h = location;
    m_2 options = this.d.a();
    options.a(r_2.a(location, "location"));
    if (this.i) {
      // With i set, the location is also written as the second value, next to the existing
      // options.d float.
      options.a(options.d, location);
    }
    this.d.a(options);
    if (hadNoLocation) {
      e();
    }
  }
}
