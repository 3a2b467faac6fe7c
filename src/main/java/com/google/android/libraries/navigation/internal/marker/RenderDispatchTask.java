/*
 * Sink that ignores each incoming Feature2. Instead it posts a FlingEvent, built from the origin
 * and InstantMapper captured at construction, to the MarkerManager's settings target.
 */
package com.google.android.libraries.navigation.internal.marker;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.events2.FlingEvent;
import com.google.android.libraries.navigation.internal.styledline.AbstractSink;
import com.google.android.libraries.navigation.internal.styledline.Feature2;
import com.google.android.libraries.navigation.internal.tiles.InstantMapper;

/**
 * Implements event dispatching logic for
 * {@link MarkerManager}.
 */
final class RenderDispatchTask extends AbstractSink<Feature2> {

  private final MarkerManager dispatcher;
  private final LatLng2 origin;
  private final InstantMapper request;

  private void dispatch() {
    MarkerManager.getSettings(dispatcher).post(new FlingEvent(origin, request));
  }

  @Override
  public void accept(Feature2 feature) {
    // The feature argument is not read; every accept posts a new event with the same origin and
    // request, so three features give three events.
    dispatch();
  }

  public RenderDispatchTask(MarkerManager dispatcher, LatLng2 origin, InstantMapper request) {
    this.dispatcher = dispatcher;
    this.origin = origin;
    this.request = request;
  }
}
