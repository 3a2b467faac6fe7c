/*
 * Builds a linked graph of RoadEdge objects from a parsed RouteResponse and exposes it as a tile
 * result. The constructor decodes every option's polylines and turns each request's path into a
 * chain of edges. For each request it records the chain's first edge in segmentStarts and its last
 * edge separately. A second pass links each last edge to other requests' first edges or to route
 * legs, then seals it. The TileResult methods report fixed metadata and a response naming this
 * tile's coordinates.
 */
package com.google.android.libraries.navigation.internal.is;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.geo.mapcore.api.model.TravelMode;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.coords.TileCoordinates;
import com.google.android.libraries.navigation.internal.directions.DirectionsProtos;
import com.google.android.libraries.navigation.internal.fa.TileRequestProto.TileRequestMessage;
import com.google.android.libraries.navigation.internal.fa.TileResponseProto.TileResponse;
import com.google.android.libraries.navigation.internal.style2.TileRequest;
import com.google.android.libraries.navigation.internal.style2.TileResult;
import com.google.android.libraries.navigation.internal.styling.FieldSpec;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses a route response proto into sequences of edges.
 */
public final class RoadGraph implements TileResult {
  private final DirectionsProtos.RouteSegment2 proto;
  public final RoadSource tileData;
  private final List<RoadEdge> edges = new ArrayList<>();
  private final List<RoadEdge> segmentStarts = new ArrayList<>();
  private final int nodeCount;
  private final TileRequest tileKey;

  public RoadGraph(DirectionsProtos.RouteResponse response, RoadSource data) {
    DirectionsProtos.RouteSegment2 segment = response.getSummary();
    // A null summary falls back to the default instance, so later getters on proto do not throw.
    proto = (segment == null) ? DirectionsProtos.RouteSegment2.getDefaultInstance() : segment;
    tileData = data;
    nodeCount = proto.getDuration();
    // tileKey supplies the x, y and zoom that toProto writes back.
    tileKey = RouteUtils.decodeSegment(proto);
    List<List<LatLng2>> paths = new ArrayList<>();
    for (DirectionsProtos.RouteOptions options : response.getOptionsList()) {
      // Each options entry appends its polylines to paths, and a request later picks one by its
      // count, so that index runs across all options in order.
      RouteUtils.decodePolyline(options, paths);
    }
    List<RoadEdge> requestToPath = new ArrayList<>();
    for (DirectionsProtos.RouteRequest request : response.getRequestsList()) {
      // Requests with the low mode bit set get no edges but still add a null to both lists,
      // keeping both lists indexed by request position.
      if ((request.getMode() & 1) != 0) {
        segmentStarts.add(null);
        requestToPath.add(null);
        continue;
      }
      List<LatLng2> route = paths.get(request.getCount());
      // Traffic settings use the same index as the path; either lookup throws
      // IndexOutOfBoundsException if the count is out of range.
      DirectionsProtos.TrafficSettings trafficSettings =
          response.getTrafficSettingsList().get(request.getCount());
      if (request.getReverse()) {
        // The path is reversed before edges are built, so edge direction follows the reversed
        // order.
        route = RouteUtils.reverseList(route);
      }
      if (route.size() == 1) {
        // A one-point path gets a second point appended so it still yields one edge; an empty path
        // yields none.
        RouteUtils.appendPoint(route);
      }
      boolean test = trafficSettings.getMinZoom() == 3;
      String label = request.getSteps().size() > 0 ? request.getSteps().get(0).getLabel() : null;
      RoadEdge previous = null;
      for (int i = 0; i < route.size() - 1; i++) {
        RoadEdge step =
            new RoadEdge(this, route.get(i), route.get(i + 1), test, label, route.hashCode());
        edges.add(step);
        if (previous == null) {
          segmentStarts.add(step);
        } else {
          previous.link(step);
        }
        if (i < route.size() - 2) {
          // Every edge but the last of a path is sealed; the last stays open for linking below.
          step.seal();
        }
        previous = step;
      }
      // No edge was built, so a null keeps segmentStarts aligned; every request adds exactly one
      // entry here and one to requestToPath.
      if (previous == null) {
        segmentStarts.add(null);
      }
      requestToPath.add(previous);
    }
    for (int i = 0; i < response.getRequestsCount(); i++) {
      DirectionsProtos.RouteRequest request = response.getRequests(i);
      RoadEdge edge = requestToPath.get(i);
      if (edge != null) {
        for (DirectionsProtos.LatLngPoint leg : request.getLegs()) {
          // Only legs with an even lngE7 link, and latE7 is then an index. Below the request count
          // it names a request whose first edge must exist, or checkNotNull throws. From
          // proto.getFlags() upward it is offset into the route legs, and values in between link
          // nothing.
          if ((leg.getLngE7() & 1) == 0) {
            // Segment
            if (leg.getLatE7() < response.getRequestsCount()) {
              edge.link(Checks.checkNotNull(segmentStarts.get(leg.getLatE7())));
            } else if (leg.getLatE7() >= proto.getFlags()) {
              edge.link(response.getRouteLegs().get(leg.getLatE7() - proto.getFlags()));
            }
          }
        }
        // The last edge is sealed only after all its links are added; requests without edges are
        // skipped.
        edge.seal();
      }
    }
  }

  @Override
  public final TileResponse toProto() {
    // The response carries only a request built from the road graph store key's factory and this
    // tile's coordinates, with no edge data.
    TileResponse.Builder response = TileResponse.newBuilder();
    TileRequestMessage request =
        TileRequestMessage.newBuilder()
            .setFactory(RoadGraphConstants.storeKey.factory)
            .setTileCoords(
                TileCoordinates.newBuilder()
                    .setX(tileKey.x)
                    .setY(tileKey.y)
                    .setZoom(tileKey.zoom))
            .build();
    response.setRequest(request);
    return response.build();
  }

  /**
   * Does nothing, because this result takes no state from a response.
   */
  @Override
  public final void store(TileResponse response) {
    // Ignore
  }

  @Override
  public final FieldSpec getSpec() {
    return RoadGraphConstants.roadGraphType;
  }

  @Override
  public final ImmutableList<String> getTags() {
    return ImmutableList.of();
  }

  @Override
  public final int getZoomLevel() {
    // Zoom is always 0 and travel mode is always UNKNOWN, and setTravelMode changes neither.
    return 0;
  }

  @Override
  public final TravelMode getTravelMode() {
    return TravelMode.UNKNOWN;
  }

  @Override
  public final void setTravelMode(TravelMode mobilityModalType) {
    // Ignore
  }
}
