/*
 * Keeps two sets of map layers. enabledLayers holds the user's choices and is stored in settings;
 * activeLayers is what the MapRenderer is told to show. The constructor restores enabledLayers
 * from settings and copies it into activeLayers. setEnabled passes each toggle to setLayer, which
 * builds a candidate set with withLayerState and lets every LayerOption reject it. setEnabled then
 * pushes activeLayers to the renderer with syncMapView and saves both sets only when the result
 * matches the request. layerOptions starts empty, so at first no option can reject a change.
 */
package com.google.android.libraries.navigation.internal.layercontrol;

import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.aag.dv;
import com.google.android.libraries.navigation.internal.aag.em_2;
import com.google.android.libraries.navigation.internal.aag.km_2;
import com.google.android.libraries.navigation.internal.aai.d;
import com.google.android.libraries.navigation.internal.threading.TagRegistry;
import com.google.android.libraries.navigation.internal.layers.LayerOption;
import com.google.android.libraries.navigation.internal.layers.LayerSettings;
import com.google.android.libraries.navigation.internal.layers.MapLayer;
import com.google.android.libraries.navigation.internal.map.MapRenderer;
import com.google.android.libraries.navigation.internal.settings.ClientFactory;
import com.google.android.libraries.navigation.internal.settings.PreferenceKeys;

import java.util.Collection;
import java.util.EnumSet;
import java.util.Map;

/**
 * Controller for switching visible map layers.
 */
public class MapLayerController implements LayerSettings {
  /** Listener notified after a layer toggle has been applied. */
  public interface Callback {
    void onChanged();
  }

  private static final d logger = d.a("com/google/android/libraries/navigation/internal/ei/a");

  private final Callback listener;
  private final ClientFactory settings;
  private final MapRenderer renderer;
  /**
   * Maps a layer to the layers that are switched off when it is enabled. Unlike the other
   * constructor arguments, it is stored without a null check.
   */
  private final Map<MapLayer, Collection<MapLayer>> dependencies;

  /**
   * For a layer that has a LayerOption, only activeLayers changes on a toggle, so the two sets can
   * differ.
   */
  private EnumSet<MapLayer> enabledLayers;
  private EnumSet<MapLayer> activeLayers;
  private LayerOption[] layerOptions;

  static {
    // The results of these builders are discarded.
    new dv<>()
        .a(MapLayer.BICYCLING, em_2.a(MapLayer.THREE_DIMENSIONAL, MapLayer.COVID19))
        .a(MapLayer.TRAFFIC, em_2.a(MapLayer.TRANSIT, MapLayer.THREE_DIMENSIONAL, MapLayer.COVID19))
        .a(MapLayer.TRANSIT, em_2.a(MapLayer.TRAFFIC, MapLayer.THREE_DIMENSIONAL, MapLayer.COVID19))
        .a(MapLayer.SATELLITE, em_2.a(MapLayer.TERRAIN, MapLayer.THREE_DIMENSIONAL, MapLayer.COVID19))
        .a(MapLayer.TERRAIN, em_2.a(MapLayer.SATELLITE, MapLayer.THREE_DIMENSIONAL, MapLayer.COVID19))
        .a(MapLayer.STREETVIEW, em_2.a(MapLayer.THREE_DIMENSIONAL, MapLayer.COVID19))
        .a(
            MapLayer.THREE_DIMENSIONAL,
            em_2.a(
                MapLayer.BICYCLING,
                MapLayer.TRAFFIC,
                MapLayer.TRANSIT,
                MapLayer.SATELLITE,
                MapLayer.TERRAIN,
                MapLayer.STREETVIEW,
                new MapLayer[] {MapLayer.COVID19}))
        .a(
            MapLayer.COVID19,
            em_2.a(
                MapLayer.BICYCLING,
                MapLayer.TRAFFIC,
                MapLayer.TRANSIT,
                MapLayer.TERRAIN,
                MapLayer.SATELLITE,
                MapLayer.STREETVIEW,
                new MapLayer[] {MapLayer.THREE_DIMENSIONAL}))
        .c();
    dq.a(
        MapLayer.TRAFFIC,
        MapLayer.TRANSIT,
        MapLayer.BICYCLING,
        MapLayer.SATELLITE,
        MapLayer.TERRAIN,
        MapLayer.COVID19,
        MapLayer.STREETVIEW,
        MapLayer.THREE_DIMENSIONAL);
  }

  public MapLayerController(
      Callback listener,
      ClientFactory settings,
      MapRenderer renderer,
      Map<MapLayer, Collection<MapLayer>> dependencies) {
    this.listener = az.a(listener);
    this.settings = az.a(settings);
    this.renderer = az.a(renderer);
    this.dependencies = dependencies;
    this.enabledLayers = settings.getEnumSet(PreferenceKeys.ENABLED_LAYERS, MapLayer.class);
    // REALTIME is never restored from settings.
    if (enabledLayers.contains(MapLayer.REALTIME)) {
      this.enabledLayers.remove(MapLayer.REALTIME);
    }
    // Layers whose restorable flag is false are dropped, so they start switched off each time the
    // controller is built.
    for (MapLayer layer : MapLayer.values()) {
      if (!layer.restorable) {
        this.enabledLayers.remove(layer);
      }
    }
    // A separate copy, so later changes to one set never reach the other.
    this.activeLayers = EnumSet.copyOf(this.enabledLayers);
    az.a(this.enabledLayers);

    this.layerOptions = new LayerOption[0];
  }

  /**
   * Returns a copy of the given set of layers with 'layer' set to the 'enabled' value.
   *
   * <p>When a layer is enabled, the layers listed for it in the dependencies map are removed from
   * the copy.
   *
   * @param old old set
   * @param layer changed layer
   * @param enabled whether layer is enabled
   * @return new set with layer set to its new value
   */
  private final EnumSet<MapLayer> withLayerState(
      EnumSet<MapLayer> old, MapLayer layer, boolean enabled) {
    // Works on a copy so that the caller's set stays unchanged; setLayer relies on this when a
    // change is rejected. For example, if TRAFFIC maps to {TRANSIT, BICYCLING}, enabling TRAFFIC
    // in {TRANSIT, SATELLITE} gives {SATELLITE, TRAFFIC}. Disabling a layer removes only that
    // layer.
    EnumSet<MapLayer> layers = EnumSet.copyOf(old);
    if (enabled) {
      if (dependencies.containsKey(layer)) {
        layers.removeAll(dependencies.get(layer));
      }
      layers.add(layer);
    } else {
      layers.remove(layer);
    }
    return layers;
  }

  private final void persistLayers() {
    for (LayerOption layerOption : layerOptions) {
      // Each option saves whether its layer is active, not enabled. Options with no SettingKey
      // save nothing.
      layerOption.saveTo(settings, activeLayers.contains(layerOption.getLayer()));
    }
    settings.putEnumSet(PreferenceKeys.ENABLED_LAYERS, enabledLayers);
  }

  private final void logEnabledLayers() {
    StringBuilder str = new StringBuilder();
    for (MapLayer layer : enabledLayers) {
      str.append(layer.name()).append(" ");
    }

    // Registers the names separated by spaces, with a trailing space, e.g. "TRAFFIC SATELLITE ".
    TagRegistry.register("enabledLayers", str.toString());
  }

  /** Updates the map view to match the current active layers. */
  private final void syncMapView() {
    for (MapLayer layer : MapLayer.values()) {
      boolean active = activeLayers.contains(layer);

      MapRenderer layerApi = renderer;

      // Only layers flagged as rendered reach the renderer, and only when the renderer's state
      // differs from activeLayers.
      if (layer.rendered) {
        if (layerApi.isLayerEnabled(layer) != active) {
          layerApi.setLayerEnabled(layer, active);
        }
      }
    }

    // Update the base map view.
    if (activeLayers.contains(MapLayer.SATELLITE)) {
      // SATELLITE wins when both it and TERRAIN are active. The base map is switched only if the
      // renderer does not already report that layer enabled, while the default map is set
      // unconditionally.
      if (!renderer.isLayerEnabled(MapLayer.SATELLITE)) {
        renderer.useSatelliteMap();
      }
    } else if (activeLayers.contains(MapLayer.TERRAIN)) {
      if (!renderer.isLayerEnabled(MapLayer.TERRAIN)) {
        renderer.useTerrainMap();
      }
    } else {
      renderer.useDefaultMap();
    }

    logEnabledLayers();
  }

  /**
   * Returns true if there are layer options provided for the given 'layer'.
   */
  private final boolean hasOption(MapLayer layer) {
    for (LayerOption option : layerOptions) {
      if (option.getLayer() == layer) {
        return true;
      }
    }
    return false;
  }

  /**
   * Handles single layer toggle change.
   *
   * @return layer state after this change.
   */
  private final boolean setLayer(MapLayer layer, boolean enabled) {
    // If any option rejects the candidate set, activeLayers is left as it was, and the return
    // value reports the unchanged state.
    EnumSet<MapLayer> layers = withLayerState(activeLayers, layer, enabled);
    if (allOptionsAccept(layers)) {
      // Layers that have an option leave enabledLayers untouched, so their state is saved only
      // through the option's own setting.
      if (!hasOption(layer)) {
        enabledLayers = withLayerState(enabledLayers, layer, enabled);
      }
      // A snapshot taken before the reassignment, so applyLayers gets the pre-change set.
      EnumSet<MapLayer> oldLayers = EnumSet.copyOf(activeLayers);
      activeLayers = layers;
      // Do not synchronise layers here; it's already done in the calling method.
      applyLayers(oldLayers, /* sync= */ false);
    }
    return activeLayers.contains(layer);
  }

  private final void applyLayers(EnumSet<MapLayer> oldActive, boolean sync) {
    EnumSet<MapLayer> activeDiff = EnumSet.copyOf(activeLayers);

    km_2.b(km_2.a(oldActive, activeDiff), km_2.a(activeDiff, oldActive));

    // This runs inside setLayer, before setEnabled calls syncMapView, so listeners see the new
    // activeLayers before the renderer has been updated.
    listener.onChanged();
  }

  @Override
  public final boolean isEnabled(MapLayer layer) {
    return activeLayers.contains(layer);
  }

  private final boolean allOptionsAccept(EnumSet<MapLayer> layers) {
    for (LayerOption option : layerOptions) {
      // isChanged is true only for an option with no setting key whose default differs from the
      // candidate value, so such options hold their layer at its default.
      if (option.isChanged(layers.contains(option.getLayer()))) {
        return false;
      }
    }
    return true;
  }

  @Override
  public boolean setEnabled(MapLayer layer, boolean enabled) {
    boolean result = setLayer(layer, enabled);
    // The renderer is synced even when the change was rejected.
    syncMapView();
    // Saves when the layer ended up in the requested state. This includes disabling a layer that
    // was already off: the result is false, which equals the request.
    if (result == enabled) {
      persistLayers();
    }
    return result;
  }

}
