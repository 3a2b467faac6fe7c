package com.google.android.libraries.navigation.internal.layers;

import com.google.android.libraries.navigation.internal.aag.dt;
import com.google.android.libraries.navigation.internal.aag.dv;
import com.google.android.libraries.navigation.internal.aag.em_2;

import java.util.Collection;

/** API which presents a view of settings for layers with additional details. */
public interface LayerSettings {
  /**
   * Built once when the interface is initialised and shared by all implementations. It maps each
   * layer to the layers it turns off when enabled.
   */
  dt<MapLayer, Collection<MapLayer>> defaults = createDefaults();

  static dt<MapLayer, Collection<MapLayer>> createDefaults() {
    dv b = new dv<>();

    // The entries are not symmetric. TRAFFIC turns off TERRAIN and TERRAIN turns off TRAFFIC, but
    // SATELLITE turns off only TERRAIN, while TERRAIN turns off SATELLITE as well as TRAFFIC and
    // TRANSIT.
    b = b.a(MapLayer.TRAFFIC, em_2.a(MapLayer.BICYCLING, MapLayer.TERRAIN, MapLayer.TRANSIT));

    b = b.a(MapLayer.TRANSIT, em_2.a(MapLayer.BICYCLING, MapLayer.TERRAIN, MapLayer.TRAFFIC));
    b = b.a(MapLayer.BICYCLING, em_2.a(MapLayer.TRAFFIC, MapLayer.TRANSIT));
    b = b.a(MapLayer.SATELLITE, em_2.a(MapLayer.TERRAIN));
    b = b.a(MapLayer.TERRAIN, em_2.a(MapLayer.TRAFFIC, MapLayer.TRANSIT, MapLayer.SATELLITE));
    return b.c();
  }

  /**
   * Returns the value of the layer.
   *
   * @param layer layer to return the value for
   * @return layer value
   */
  boolean isEnabled(MapLayer layer);

  /**
   * Sets value of the layer.
   *
   * @param layer layer to set
   * @param value new value
   * @return layer value after the update
   */
  boolean setEnabled(MapLayer layer, boolean value);
}
