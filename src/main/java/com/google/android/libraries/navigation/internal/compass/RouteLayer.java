/*
 * A map layer that draws onto a given map surface and holds back refresh and bind work until its
 * public ready flag is set. Registering with a surface host attaches that surface. Clicks are
 * never claimed, and reset does nothing. Callers that set ready later must refresh or bind again
 * themselves, because calls made earlier are dropped, not replayed.
 */
package com.google.android.libraries.navigation.internal.compass;

import android.content.res.Resources;

import com.google.android.libraries.geo.mapcore.api.model.GeoPoint;
import com.google.android.libraries.navigation.internal.environment.Environment;
import com.google.android.libraries.navigation.internal.events2.MapEventDispatcher;
import com.google.android.libraries.navigation.internal.layers.MapLayer;
import com.google.android.libraries.navigation.internal.layers.MapType;
import com.google.android.libraries.navigation.internal.lifecycle.LifecycleManager;
import com.google.android.libraries.navigation.internal.ms.EventLogger;
import com.google.android.libraries.navigation.internal.mapcamera.MapCamera;
import com.google.android.libraries.navigation.internal.mapsurface.MapSurface;
import com.google.android.libraries.navigation.internal.mapsurface.MapSurfaceHost;
import com.google.android.libraries.navigation.internal.mapview.MapViewHolder;
import com.google.android.libraries.navigation.internal.render.Renderer;
import com.google.android.libraries.navigation.internal.rendering.MapRenderer;
import com.google.android.libraries.navigation.internal.sensors.LightDetector;
import com.google.android.libraries.navigation.internal.time.Clock;

import java.util.concurrent.Executor;

/**
 * A {@link MapLayer} that only forwards updates once {@link #ready} is set.
 */
public final class RouteLayer extends MapLayer {

  private final MapSurface overlay;
  /**
   * Starts false, as a Java field default, and nothing in this class sets it.
   */
  public boolean ready;

  public RouteLayer(Environment context, EventLogger logger, Clock clock, Resources resources, MapViewHolder sensorsHandler, LifecycleManager lifecycleManager, MapRenderer mapRenderer, LightDetector lightDetector, Executor executor, MapEventDispatcher eventDispatcher, MapCamera mapCamera, MapType mapType, boolean b, MapSurface overlay) {
    super(context, logger, clock, resources, sensorsHandler, lifecycleManager, mapRenderer, lightDetector, executor, eventDispatcher, mapCamera, null, true, false);
    this.overlay = overlay;
  }

  @Override
  public final void registerSurface(MapSurfaceHost layer) {
    // The host is given the surface passed to the constructor, not one built here.
    layer.attach(overlay);
  }

  @Override
  public final void refresh(boolean isMuted) {
    // A refresh before ready is dropped, and this class keeps no record to replay it once ready
    // turns true.
    if (!this.ready) {
      return;
    }
    super.refresh(isMuted);
  }

  @Override
  public final void bind(Renderer renderer) {
    // A renderer passed before ready is never stored, so a later bind call is needed once ready is
    // set.
    if (!this.ready) {
      return;
    }
    super.bind(renderer);
  }

  @Override
  public final boolean onMapClick(GeoPoint latLng, boolean b) {
    // Returning false for every click leaves each click unclaimed by this layer.
    return false;
  }

  @Override
  public final void reset() {}
}
