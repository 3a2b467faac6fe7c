/*
 * Applies a search result to shared render state on the UI thread. onResult rebinds the alternates
 * controller and jam overlay, builds a destination pin when the waypoint has a position, and
 * merges route pins into the label set. It then chooses viewport bounds by camera orientation, may
 * move the camera and select a map level, and finally runs the caller's callback.
 */
package com.google.android.libraries.navigation.internal.routetiles;

import com.google.android.libraries.geo.mapcore.api.model.LatLng;
import com.google.android.libraries.geo.mapcore.api.model.PlaceInfo;
import com.google.android.libraries.navigation.internal.aag.ImmutableList;
import com.google.android.libraries.navigation.internal.aag.ImmutableSet2;
import com.google.android.libraries.navigation.internal.polyline.LegendStyle;
import com.google.android.libraries.navigation.internal.agw.Provider;
import com.google.android.libraries.navigation.internal.routecallout.AlternatesController;
import com.google.android.libraries.navigation.internal.routecallout.JamIncidentsOverlay;
import com.google.android.libraries.navigation.internal.routing3.RouteLeg2;
import com.google.android.libraries.navigation.internal.routing3.Waypoint2;
import com.google.android.libraries.navigation.internal.de.RouteViewport;
import com.google.android.libraries.navigation.internal.directions3.RouteOptions;
import com.google.android.libraries.navigation.internal.overlay.OverlayObserver;
import com.google.android.libraries.navigation.internal.geometry.Anchor;
import com.google.android.libraries.navigation.internal.ik.ProviderResult;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;
import com.google.android.libraries.navigation.internal.qz.MapPinState;
import com.google.android.libraries.navigation.internal.sd.LevelId;

import java.util.List;

/** A SearchResultListener that updates the renderer with the search results. */
final class SearchResultUpdater implements SearchResultListener {

  /**
   * Shared mutable state that holds the renderer, labels, observers and last anchor; each onResult
   * call reads the previous values and overwrites them.
   */
  private final SearchRenderState state;

  @Override
  public final void onResult(
      RouteOptions opts,
      RouteViewport routeViewport,
      AlternatesController alternatesController,
      JamIncidentsOverlay jamOverlay) {
    // onResult must run on the UI thread, because the shared state is changed below without any
    // locking.
    ExecutorHook.UI_THREAD.verifyCurrentThread(true);
    // The renderer receives both the new controller and the one still held in state, so these
    // calls must come before the fields are reassigned.
    this.state.renderer.bindAlternates(alternatesController, this.state.alternates);
    this.state.renderer.setShowAlternates(alternatesController.showAlternates);
    this.state.renderer.setTransit(alternatesController.isTransit);
    this.state.renderer.bindJamOverlay(jamOverlay, this.state.jamOverlay);
    this.state.alternates = alternatesController;
    this.state.jamOverlay = jamOverlay;
    List<MapPinState> pinStates = routeViewport.segments;

    Waypoint2 destination = opts.getListener();
    final LatLng destinationPosition = destination != null ? destination.position : null;
    // A destination pin is built only when the waypoint exists and has a position; a waypoint with
    // no position falls through as if there were no destination.
    boolean hasDestinationLabel = (destination != null) && destinationPosition != null;
    if (hasDestinationLabel) {
      long placeId;
      PlaceInfo destPlaceInfo = destination.placeInfo;
      if (destPlaceInfo != null) {
        placeId = destPlaceInfo.featureId;
      } else {
        // With no place info, the pin is still placed at the destination position, just without a
        // feature id from a place.
        placeId = 0L;
      }
      MapPinState destinationLabel =
          MapPinState.builder()
              .setPosition(destinationPosition)
              .setFeatureId(placeId)
              .setStyle(
                  Integer.valueOf(LegendStyle.LEGEND_STYLE_POI_SEARCH_RESULT_GENERIC.styleCode))
              .setLabelLayoutStyle(
                  LegendStyle.LEGEND_STYLE_POI_SEARCH_RESULT_LABEL_LAYOUT.styleCode)
              .build();
      this.state.labels.add(destinationLabel);
    }

    // A single route pin and no destination pin take a shortcut: the pin is added directly and the
    // pending observers are handed to the labels. For example, three pins, or one pin plus a
    // destination, take the update path instead.
    if (pinStates.size() == 1 && !hasDestinationLabel) {
      this.state.labels.add(pinStates.get(0));
      this.state.labels.setObservers(this.state.observers);
      this.state.observers.clear();
    } else {
      ImmutableList<OverlayObserver> updatedObservers =
          this.state.labels.update(pinStates, ImmutableSet2.copyOf(this.state.observers), true);
      this.state.observers.clear();
      this.state.observers.addAll(updatedObservers);
      if (!hasDestinationLabel) {
        this.state.labels.reset();
      }
    }

    // Pick the viewport bounds matching the camera orientation.
    Anchor targetBounds;
    switch (opts.getCameraOrientation().ordinal()) {
      case 0:
        targetBounds = routeViewport.bounds;
        break;
      case 1:
        targetBounds = routeViewport.alignedBounds;
        break;
      // Any orientation other than the first two gives no bounds, so the camera stays put and the
      // stored anchor becomes null.
      default:
        targetBounds = null;
        break;
    }
    // The camera moves only when rerouting is allowed or alternates are always shown, but the
    // anchor is recorded either way.
    boolean cameraAllowed = opts.isRerouteAllowed() || this.state.alwaysShowAlternates;
    if (cameraAllowed && targetBounds != null) {
      this.state.showAnchor(targetBounds, opts.isAutoZoomEnabled());
    }
    this.state.anchor = targetBounds;
    RouteLeg2 request = opts.getRouteRequest();
    // A level is selected only when there is a route request, alternates are shown and the
    // request's level info resolves to a level id.
    if (request != null && opts.isAlternatesShown()) {
      LevelId levelId = LevelId.fromLevelInfo(request.levelInfo);
      if (levelId != null) {
        this.state.renderer.levelSelector.selectLevel(levelId.cellId);
      }
    }
    Provider<ProviderResult> provider = this.state.provider;
    if (provider != null) {
      ProviderResult result = provider.get();
      // Handling of the provider result is not available; this path always fails.
      throw new NoSuchMethodError();
    }
    // The caller's callback runs last, after the renderer, labels and camera have been updated.
    Runnable callback = opts.getCallback();
    if (callback != null) {
      callback.run();
    }
  }

  public SearchResultUpdater(SearchRenderState state) {
    this.state = state;
  }
}
