/*
 * Refreshes one styled feature and an optional line, then empties the label layers it was given.
 * All six collaborators are fixed at construction. Each time render() runs, it fetches the map
 * controller and the renderer again through MarkerManager's static accessors. Because it is an
 * OverlayObserver, it can be passed anywhere that marker interface is accepted.
 */
package com.google.android.libraries.navigation.internal.marker;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.labels.Layer;
import com.google.android.libraries.navigation.internal.overlay.OverlayObserver;
import com.google.android.libraries.navigation.internal.styledline.Line;
import com.google.android.libraries.navigation.internal.styledline.MapController2;
import com.google.android.libraries.navigation.internal.styledline.Renderer;
import com.google.android.libraries.navigation.internal.styledline.StyledFeature;

/**
 * Re-registers the feature and the optional line, then clears the label layers.
 */
public final class LayerRenderer implements OverlayObserver {

  private final MarkerManager engine;
  private final StyledFeature viewConfig;
  private final Optional<Line> layers;
  private final Layer overlay;
  private final Layer labels;
  private final Optional<Layer> markers;

  public void render() {
    // The provider's value is cast to MapController2, so any other type fails with
    // ClassCastException; the feature is first added and then set.
    MapController2 layerObject = (MapController2) MarkerManager.getLayerProvider(engine).get();
    layerObject.addFeature(viewConfig);
    layerObject.setFeature(viewConfig);

    // With no line present, the renderer accessor is never called.
    if (layers.isPresent()) {
      Renderer renderers = (Renderer) MarkerManager.getRenderers(engine).get();

      // The same line is detached and then attached again, in this order, so it is attached when
      // this step ends.
      renderers.detach((Line) layers.get());
      renderers.attach((Line) layers.get());
    }

    overlay.clear();
    labels.clear();
    if (markers.isPresent()) {
      ((Layer) markers.get()).clear();
    }
  }

  private LayerRenderer(MarkerManager dispatcher,
                        StyledFeature target,
                        Optional<Line> layers,
                        Layer overlay,
                        Layer labels,
                        Optional<Layer> markers) {
    this.engine = dispatcher;
    this.viewConfig = target;
    this.layers = layers;
    this.overlay = overlay;
    this.labels = labels;
    this.markers = markers;
  }

  public LayerRenderer(MarkerManager dispatcher,
                       StyledFeature target,
                       Optional<Line> layers,
                       Layer overlay,
                       Layer labels,
                       Optional<Layer> markers,
                       byte unused) {
    this(dispatcher, target, layers, overlay, labels, markers);
  }
}
