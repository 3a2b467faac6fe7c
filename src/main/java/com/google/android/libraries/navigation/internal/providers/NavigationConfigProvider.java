/*
 * Default RendererConfig that derives its settings from one NavigationContext. Each accessor reads
 * the context afresh, and all except styleSheet() build a new value object. Results therefore
 * follow the context's state at call time, and two calls return distinct objects. ConfigCache
 * stores this instance once per context instance, and no section result is kept between calls.
 */
package com.google.android.libraries.navigation.internal.providers;

import com.google.android.libraries.navigation.internal.stylevalues.StyleValue;
import com.google.android.libraries.navigation.internal.stylevalues.StyleValues;
import com.google.android.libraries.navigation.internal.features.EventSink;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.navconfig2.MapOptions;
import com.google.android.libraries.navigation.internal.navconfig2.TileConfig;
import com.google.android.libraries.navigation.internal.placeevents.BooleanOptionsMessage;
import com.google.android.libraries.navigation.internal.placeevents.FlagsMessage2;
import com.google.android.libraries.navigation.internal.placeevents.NestedMapMessage;
import com.google.android.libraries.navigation.internal.rendererconfig.LabelFilter;
import com.google.android.libraries.navigation.internal.rendererconfig.LabelFilterBuilder;
import com.google.android.libraries.navigation.internal.rendererconfig.LabelPlacement;
import com.google.android.libraries.navigation.internal.rendererconfig.MapViewBuilder;
import com.google.android.libraries.navigation.internal.rendererconfig.MapViewConfig;
import com.google.android.libraries.navigation.internal.rendererconfig.RendererConfig;
import com.google.android.libraries.navigation.internal.rendererconfig.ScaleConfig;
import com.google.android.libraries.navigation.internal.rendererconfig.ScaleConfigBuilder;
import com.google.android.libraries.navigation.internal.rendererconfig.TextConfig;
import com.google.android.libraries.navigation.internal.rendererconfig.TextConfigBuilder;
import com.google.android.libraries.navigation.internal.styling.StyleSheet;

/** Default configuration for the renderer. */
final class NavigationConfigProvider implements RendererConfig {

  /**
   * Only source of settings; it is queried again on every accessor call rather than read once at
   * construction.
   */
  private final NavigationContext settings;

  public NavigationConfigProvider(NavigationContext settings) {
    this.settings = settings;
  }

  @Override
  public ScaleConfig scaleConfig() {
    // The dimension comes from the tile-cache sink's handler and the scale from
    // sink.scaled(65.0f), so both follow that sink.
    EventSink sink = settings.getTileCache();
    return new ScaleConfigBuilder()
        .dimension(sink.handler.dimension)
        .scale(sink.scaled(65.0f))
        .build();
  }

  @Override
  public MapViewConfig mapViewConfig() {
    // The camera, waypoint and history messages are fetched once into locals; the other fields are
    // read from the context one getter call at a time.
    BooleanOptionsMessage camera = settings.getCameraConfig();
    TileConfig waypoints = settings.getWaypoints();
    MapOptions options = settings.getHistory();

    // Locale, region and units are each read through getGeocoding(), so one build calls it three
    // times.
    return new MapViewBuilder()
        .locale(settings.getGeocoding().locale)
        .region(settings.getGeocoding().region)
        .visible(settings.getStyleConfig().visible)
        .dark(options.dark)
        .enabled(settings.getStyleConfig().enabled)
        .satellite(options.satellite)
        .scaleBarEnabled(settings.getWaypoints().scaleBarEnabled)
        .locked(settings.getStyleConfig().locked)
        .hidden(settings.getStyleConfig().hidden)
        .terrain(options.terrain)
        .layerEnabled(settings.getLayerState().enabled)
        .traffic(options.traffic)
        .angleNone(camera.angleNone)
        .prefetch(waypoints.getCacheOptions().prefetch)
        .optionM(camera.optionM)
        .optionX(camera.optionX)
        .toggleEnabled(settings.getWaypoints().getToggleOptions().enabled)
        .localCacheEnabled(settings.getWaypoints().localCacheEnabled)
        .units(settings.getGeocoding().units)
        .compressionEnabled(settings.getWaypoints().compressionEnabled)
        .build();
  }

  @Override
  public LabelFilter labelFilter() {
    MapOptions options = settings.getHistory();
    TileConfig waypoints = settings.getWaypoints();
    NestedMapMessage display = settings.getDisplayConfig();
    FlagsMessage2 styleState = settings.getStyleConfig();

    // overlayEnabled is always false, whatever the context holds. defaultScope is true only when
    // the waypoints' getTileHeight() equals TileConfig.LayerScope.DEFAULT; because equals is
    // called on that value, a null tile height throws NullPointerException. options.data is
    // wrapped in a single StyleValue and passed as a one-entry StyleValues.
    return new LabelFilterBuilder()
        .styleId(settings.getMapStyle().styleId)
        .enabled(options.enabled)
        .styleValues(StyleValues.of(new StyleValue(options.data)))
        .defaultScope(waypoints.getTileHeight().equals(TileConfig.LayerScope.DEFAULT))
        .tileRetryLimit(waypoints.tileRetryLimit)
        .cacheEnabled(waypoints.cacheEnabled)
        .tileUrl(waypoints.tileUrl)
        .overlayEnabled(false)
        .buildingsEnabled(waypoints.buildingsEnabled)
        .maxTileCacheSize(waypoints.maxTileCacheSize)
        .animationEnabled(waypoints.animationEnabled)
        .overlaysEnabled(waypoints.overlaysEnabled)
        .compassEnabled(waypoints.compassEnabled)
        .flagEnabled(display.getFlagValue().enabled)
        .zoomControlsEnabled(waypoints.zoomControlsEnabled)
        .rotationEnabled(waypoints.rotationEnabled)
        .tiltEnabled(waypoints.tiltEnabled)
        .units(settings.getGeocoding().units)
        .format(settings.getGeocoding().format)
        .reverseEnabled(waypoints.reverseEnabled)
        .prefetchEnabled(waypoints.prefetchEnabled)
        .active(styleState.active)
        .offlineEnabled(waypoints.offlineEnabled)
        .build();
  }

  @Override
  public LabelPlacement labelPlacement() {
    // Needs nothing from the context; each call returns a fresh default LabelPlacement.
    return new LabelPlacement();
  }

  @Override
  public StyleSheet styleSheet() {
    // Returns whatever getSensorState() yields as the style sheet, with no builder step in
    // between.
    return settings.getSensorState();
  }

  @Override
  public TextConfig textConfig() {
    TileConfig waypoints = settings.getWaypoints();
    // The notification and traffic flags and the session come straight from the context; the
    // cache, hashing and retry flags and the three tile TTL values come from the waypoints
    // TileConfig.
    return new TextConfigBuilder()
        .enabled(settings.getNotifications().enabled)
        .priority(settings.getNotifications().priority)
        .trafficEnabled(settings.getTraffic().enabled)
        .cacheEnabledByDefault(waypoints.cacheEnabledByDefault)
        .hashingEnabled(waypoints.hashingEnabled)
        .session(settings.getSession())
        .tileTtlMinutes(waypoints.tileTtlMinutes)
        .defaultTileTtlMinutes(waypoints.defaultTileTtlMinutes)
        .maxTileTtlMinutes(waypoints.maxTileTtlMinutes)
        .retryEnabled(waypoints.retryEnabled)
        .build();
  }
}
