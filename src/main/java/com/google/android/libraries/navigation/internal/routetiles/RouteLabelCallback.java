/*
 * Reacts to the layer set drawn for one route leg; createClientLines attaches it only when
 * highways are avoided. On the background executor it turns the layer's pending property entry
 * into a styled log record tagged by whether the leg has a badge. On the calling thread it posts a
 * marker event at the leg's first coordinate and publishes a SegmentEvent.
 */
package com.google.android.libraries.navigation.internal.routetiles;

import static com.google.android.libraries.navigation.internal.base.Preconditions.checkNotNull;

import com.google.android.libraries.geo.mapcore.api.model.GeoCoordinate;
import com.google.android.libraries.navigation.internal.collect.Iterables;
import com.google.android.libraries.navigation.internal.events2.MarkerEventFactory;
import com.google.android.libraries.navigation.internal.flags.FeatureKeys2;
import com.google.android.libraries.navigation.internal.impression.GeoPoint;
import com.google.android.libraries.navigation.internal.logging.PropertyEntry;
import com.google.android.libraries.navigation.internal.route2.SegmentEvent;
import com.google.android.libraries.navigation.internal.routing3.RouteLeg;
import com.google.android.libraries.navigation.internal.styledline.AbstractSink;
import com.google.android.libraries.navigation.internal.styledline.LayerSet;

/** Handles a rendered route line: logs its pending entry and posts events for its leg. */
final class RouteLabelCallback extends AbstractSink {
  private final DirectionsOverlayManager owner;
  private final RouteLeg routeInfo;
  private final boolean hasBadge;

  /** Logs the pending polyline entry of the renderer and posts the marker and segment events. */
  private void applyRouteStyle(LayerSet renderer) {
    owner.backgroundExecutor.execute(() -> {
      // The lookup runs on backgroundExecutor. Removing the entry afterwards makes a second call
      // for the same layer id log nothing.
      PropertyEntry property =
          owner.pendingPolylines.get(renderer.getLayerId().hashCode());
      if (property != null) {
        GeoPoint.Builder builder =
            GeoPoint.builder().withStyle(routeInfo.tripInfo.route.routeId);
        builder.key = hasBadge ? FeatureKeys2.WITH_BADGE : FeatureKeys2.WITHOUT_BADGE;
        owner.renderCache.apply(property, builder.build());
        owner.pendingPolylines.remove(renderer.getLayerId().hashCode());
      }
    }
    );

    // The marker is anchored at the first coordinate of the leg's segments. With no coordinates
    // the default is null, and checkNotNull throws before any event is posted.
    GeoCoordinate origin =
        checkNotNull(
            (GeoCoordinate) Iterables.a(
                routeInfo.segments.getCoordinates(), /* defaultValue= */ null));

    owner.mapRenderer.postEvent(
        MarkerEventFactory.INSTANCE.create(origin, routeInfo));

    owner.lifecycleRegistry.publish(new SegmentEvent(routeInfo));
  }

  @Override
  public final void accept(Object o) {
    // Any object that is not a LayerSet fails here with a ClassCastException.
    applyRouteStyle((LayerSet) o);
  }

  RouteLabelCallback(DirectionsOverlayManager owner, RouteLeg routeInfo, boolean hasBadge) {
    super();
    this.owner = owner;
    this.routeInfo = routeInfo;
    this.hasBadge = hasBadge;
  }
}
