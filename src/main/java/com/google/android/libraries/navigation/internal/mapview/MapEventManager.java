package com.google.android.libraries.navigation.internal.mapview;

import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PointOfInterest;
import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.ack.r_2;
import com.google.android.libraries.navigation.internal.metrics.ef_2;
import com.google.android.libraries.navigation.internal.polyline.bf;
import com.google.android.libraries.navigation.internal.pj.ay;
import com.google.android.libraries.navigation.internal.pj.bm_2;

/**
 * Provides facilities for managing tap events on the map.
 */
public final class MapEventManager {
  @NonNull
  private final ar overlayManager;
  @NonNull
  private final m_2 stateTracker;
  @NonNull
  private final ef_2 toolbar;

  @NonNull
  private final com.google.android.libraries.navigation.internal.ack.aa_2 uiThreadChecker;

  @Nullable
  private com.google.android.libraries.navigation.internal.pj.au latLngListener;

  @Nullable
  private ay clickListener;

  /** Converts map points and features to the public model types. */
  @Nullable
  private final c_2 conversionUtils;

  /** The map whose events are managed. */
  @Nullable
  private com.google.android.libraries.navigation.internal.rd.ab_2 googleMap;

  /**
   * Stores the listener which will be notified about a picked point of interest.
   */
  @Nullable
  private bm_2 interestListener;

  /**
   * Create a new instance of {@code MapEventManager}.
   *
   * @param overlayManager The overlay renderer manager.
   */
  public MapEventManager(@NonNull ar overlayManager,
      @NonNull ef_2 toolbar) {
    this(overlayManager,
        toolbar,
        com.google.android.libraries.navigation.internal.ack.aa_2.a, c_2.a);
  }

  /**
   * Passes the given point to the click listener, if one is set.
   *
   * @param latLngUnsafe Contains the longitude and latitude coordinates of the event.
   */
  public final void a(@NonNull z_2 latLngUnsafe) {
    this.uiThreadChecker.a();
    r_2.a(latLngUnsafe, "point");

    // Read once into a local so a concurrent reset to null cannot slip in between check and call.
    final ay listener = this.clickListener;
    if (listener == null) {
      return;
    }

    LatLng latLng = c_2.a(latLngUnsafe.d0());
    try {
      listener.a(latLng);
    } catch (RemoteException e) {
      // Remote failures are rethrown unchecked so callers need not handle RemoteException.
      throw new com.google.android.gms.maps.model.o_2(e);
    }
  }

  /**
   * Passes the given point to the lat/lng listener, if one is set, and then updates the toolbar.
   *
   * @param latLngUnsafe Contains the longitude and latitude coordinates of the event.
   */
  public final void b(@NonNull z_2 latLngUnsafe) {
    this.uiThreadChecker.a();
    r_2.a(latLngUnsafe, "point");

    LatLng latLng = c_2.a(latLngUnsafe.d0());

    // The overlay manager's b() runs before the listener is notified.
    this.overlayManager.b();
    try {
      final com.google.android.libraries.navigation.internal.pj.au listener = this.latLngListener;
      if (listener != null) {
        try {
          listener.a(latLng);
        } catch (RemoteException e) {
          throw new com.google.android.gms.maps.model.o_2(e);
        }
      }
    } finally {
      this.toolbar.a();
    }
  }

  /**
   * Create a new instance of {@code MapEventManager}.
   *
   * @param overlayManager The overlay renderer manager.
   * @param mapToolbar The map toolbar.
   * @param uiThreadChecker The UI thread checker.
   * @param conversionUtils The conversion utilities.
   */
  @VisibleForTesting
  private MapEventManager(
      @NonNull ar overlayManager,
      @NonNull ef_2 mapToolbar,
      @NonNull com.google.android.libraries.navigation.internal.ack.aa_2 uiThreadChecker,
      @NonNull c_2 conversionUtils) {
    this.overlayManager = r_2.a(overlayManager, "MapEventManagerPhoenix.overlayRendererManagerPhoenix");
    this.toolbar = r_2.a(mapToolbar, "MapToolbar");
    this.uiThreadChecker = r_2.a(uiThreadChecker, "MapEventManagerPhoenix.uiThreadChecker");
    this.conversionUtils = r_2.a(conversionUtils, "conversionUtils");
    this.stateTracker = new m_2(overlayManager);
    this.latLngListener = null;
    this.clickListener = null;
  }

  /**
   * Updates the toolbar on the UI thread.
   */
  public final void a() {
    this.uiThreadChecker.a();
    this.toolbar.a();
  }

  /**
   * Handles a picked map feature by passing it as a {@link PointOfInterest} to the listener.
   *
   * @param metadataFeature The picked feature.
   * @param latLngUnsafe The picked location.
   */
  public final void a(
      @NonNull bf metadataFeature,
      @NonNull z_2 latLngUnsafe) {
    this.uiThreadChecker.a();
    try {
      final bm_2 listener = this.interestListener;
      if (listener != null) {
        // A null result means the feature cannot become a point of interest, and the listener is
        // skipped.
        PointOfInterest pointOfInterest = c_2.a(metadataFeature, latLngUnsafe);
        if (pointOfInterest != null) {
          try {
            listener.a(pointOfInterest);
          } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.o_2(e);
          }
        }
      }
    } finally {
      this.toolbar.a();
    }
  }

  /**
   * Removes the listeners from the current map and forgets the map.
   */
  public final void b() {
    this.uiThreadChecker.a();
    final com.google.android.libraries.navigation.internal.rd.ab_2 map = this.googleMap;
    if (map == null) {
      return;
    }
    // Both listener slots are cleared before the map is forgotten so the old map stops calling
    // back.
    map.a((com.google.android.libraries.navigation.internal.rd.ae_2) null);
    map.a((com.google.android.libraries.navigation.internal.rd.ad_2) null);
    this.googleMap = null;
  }

  /**
   * Makes the given map the active map and registers the listeners on it.
   *
   * @param map The map on which to operate.
   */
  public final void a(@NonNull com.google.android.libraries.navigation.internal.rd.ab_2 map) {
    this.uiThreadChecker.a();
    this.googleMap = r_2.a(map, "MapEventManagerPhoenix.phoenixGoogleMap");
    map.a(m_2.a);
    map.a(this.stateTracker);
    // Each call registers a new handler; b() must run before switching maps to unregister the
    // previous one.
    map.a(new SingleTapPickHandler(this));
  }

  /**
   * Sets the lat/lng listener.
   *
   * @param latLngListener The listener, or {@code null}.
   */
  public final void a(@Nullable com.google.android.libraries.navigation.internal.pj.au latLngListener) {
    this.uiThreadChecker.a();
    this.latLngListener = latLngListener;
  }

  /**
   * Sets the click listener.
   *
   * @param listener The listener, or {@code null}.
   */
  public final void a(@Nullable ay listener) {
    this.uiThreadChecker.a();
    this.clickListener = listener;
  }

  /**
   * Sets the point of interest listener.
   *
   * @param listener The listener, or {@code null}.
   */
  public final void a(@Nullable bm_2 listener) {
    this.uiThreadChecker.a();
    // The state tracker learns whether a point of interest listener exists before it is stored.
    this.stateTracker.a(listener != null);
    this.interestListener = listener;
  }
}
