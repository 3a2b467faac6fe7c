/*
 * Converts a directions response, together with the Navigation request that produced it, into an
 * immutable RouteResult holding a status, the buildable routes and the raw response. fromResponse
 * fills a Builder through populate, which resolves the request's stops into waypoints, fills a
 * my-location stop from the device's last location, and refines the waypoints with per-waypoint
 * results when the counts match. It then builds one RouteLeg per trip through buildRoutes, which
 * drops trips that cannot be built and keeps the selected index pointing at the same trip.
 */
package com.google.android.libraries.navigation.internal.routingresults;

import android.content.Context;

import com.google.android.libraries.geo.mapcore.api.model.GeoPoint;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.base.Function2;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.util.Diagnostics;
import com.google.android.libraries.navigation.internal.location.LocationProtos;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.navconfig2.TransitProtos.Navigation;
import com.google.android.libraries.navigation.internal.navconfig2.TransitProtos.TripOptions;
import com.google.android.libraries.navigation.internal.navconfig2.TransitProtos.TripRequest;
import com.google.android.libraries.navigation.internal.places.LatLngProto;
import com.google.android.libraries.navigation.internal.places.TravelProtos;
import com.google.android.libraries.navigation.internal.proto.ProtoMessage;
import com.google.android.libraries.navigation.internal.routewaypoints.WaypointUpdater;
import com.google.android.libraries.navigation.internal.routing2.CoordinatePair;
import com.google.android.libraries.navigation.internal.routing2.RouteResponse.ResultCode;
import com.google.android.libraries.navigation.internal.routing2.SearchRequest2;
import com.google.android.libraries.navigation.internal.routing3.DirectionsResponse;
import com.google.android.libraries.navigation.internal.routing3.Route;
import com.google.android.libraries.navigation.internal.routing3.RouteLeg;
import com.google.android.libraries.navigation.internal.routing3.StopPoint;
import com.google.android.libraries.navigation.internal.routing3.Waypoint2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RouteResult {
    private static final Logger2 logger = Logger2.create("com/google/android/libraries/navigation/internal/vf/b");
    public final ResultCode status;
    /**
     * Holds every leg that could be built plus the selected index; Route.EMPTY when populate
     * returned before building any.
     */
    public final Route routes;
    /**
     * The raw response; null only when fromResponse was given none.
     */
    public final DirectionsResponse response;

    /**
     * Filled by populate; because status defaults to SUCCESS and routes to Route.EMPTY, an early
     * return leaves a result that still passes the checks in the constructor.
     */
    public static final class Builder {
        public DirectionsResponse response;
        public ResultCode status = ResultCode.SUCCESS;
        public Route routes = Route.EMPTY;

        public final RouteResult build() {
            return new RouteResult(this);
        }
    }

    public RouteResult(Builder builder) {
        // Fails if status or routes were set to null; response may stay null.
        this.status = Checks.checkNotNull(builder.status, "status");
        this.routes = Checks.checkNotNull(builder.routes, "routes");
        this.response = builder.response;
    }

    /** Skips trips that could not be built and moves the selected index to match. */
    private static Route buildRoutes(DirectionsResponse response, Function2<Integer, RouteLeg> function2) {
        // -1 means the server chose no trip; after the loop any negative index falls back to 0.
        int selectedIndex = response.hasSelectedTripIndex() ? response.getSelectedTripIndex() : -1;
        int tripCount = response.getTripCount();
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < tripCount; i++) {
            // The function returns null for a trip that could not be built; that trip is left out
            // of the list.
            RouteLeg leg = function2.apply(i);
            if (leg != null) {
                arrayList.add(leg);
            } else if (i < selectedIndex) {
                selectedIndex--;
            } else if (i == selectedIndex) {
                // The index is left as is here, so it then lands on the next trip that is kept.
                Diagnostics.reportError("Selected trip returned from the server is not renderable");
            }
        }
        // With no selection the first leg is selected.
        return Route.of(selectedIndex >= 0 ? selectedIndex : 0, (RouteLeg[]) arrayList.toArray(new RouteLeg[0]));
    }

    /**
     * A null response yields status NO_ROUTES_FOUND with no routes and no response.
     */
    public static RouteResult fromResponse(Navigation navigation, long requestAgeMins, DirectionsResponse response, Context context, boolean useFrontendTimings, TravelProtos.TravelMode travelMode) {
        Builder builder = new Builder();
        populate(navigation, requestAgeMins, response, context, useFrontendTimings, travelMode, builder);
        return builder.build();
    }

    public final boolean isSuccess() {
        return this.status == ResultCode.SUCCESS;
    }

    /**
     * Maps each entry of the trip's alerts list to a StopPoint built from its origin and lng; a
     * missing trip or origin falls back to the proto default instance, so the array length equals
     * the alerts count.
     */
    private static StopPoint[] buildStops(Navigation navigation) {
        TripRequest trip = navigation.trip;
        List<CoordinatePair> list = (trip == null ? TripRequest.DEFAULT_INSTANCE : trip).alerts;
        StopPoint[] stops = new StopPoint[list.size()];
        for (int i = 0; i < list.size(); i++) {
            LatLngProto origin = list.get(i).origin;
            if (origin == null) {
                origin = LatLngProto.DEFAULT_INSTANCE;
            }
            stops[i] = StopPoint.create(GeoPoint.fromProto(origin), list.get(i).lng);
        }
        return stops;
    }

    /**
     * Converts each of the trip's stops into a Waypoint2, in order, so the result has the same
     * length as trip.stops and is empty when no trip is set.
     */
    public static Waypoint2[] buildLegs(Navigation navigation, final Context context) {
        LocationProtos.ClientState clientState = navigation.clientState;
        LocationProtos.LatLngE7 lastLocation = (clientState == null ? LocationProtos.ClientState.DEFAULT_INSTANCE : clientState).lastLocation;
        if (lastLocation == null) {
            lastLocation = LocationProtos.LatLngE7.DEFAULT_INSTANCE;
        }
        GeoPoint currentLocation = null;
        if (lastLocation != null) {
            int bits = lastLocation.bitField0;
            // The coordinates are used only when both presence bits 1 and 2 are set; otherwise
            // currentLocation stays null and no stop is filled in below.
            if ((bits & 1) != 0 && (bits & 2) != 0) {
                int latE7 = lastLocation.latE7;
                int lngE7 = lastLocation.lngE7;
                // E7 values are degrees times ten million, e.g. latE7 374221234 becomes
                // 37.4221234.
                currentLocation = new GeoPoint(latE7 * 1e-07, lngE7 * 1e-07);
            }
        }
        TripRequest route = navigation.trip;
        if (route == null) {
            route = TripRequest.DEFAULT_INSTANCE;
        }
        int size = route.stops.size();
        Waypoint2[] waypoints = new Waypoint2[size];
        for (int i = 0; i < size; i++) {
            SearchRequest2 searchRequest2 = route.stops.get(i);
            // An entity type number with no matching constant gives null and is treated as the
            // default type.
            SearchRequest2.EntityType entityType = SearchRequest2.EntityType.forNumber(searchRequest2.entityType);
            if (entityType == null) {
                entityType = SearchRequest2.EntityType.ENTITY_TYPE_DEFAULT;
            }
            // A my-location stop without its own position gets the device's last known location.
            if (entityType == SearchRequest2.EntityType.ENTITY_TYPE_MY_LOCATION && (searchRequest2.bitField0 & 8) == 0 && currentLocation != null) {
                LatLngProto location = currentLocation.toProto();
                // Writes go straight to builder.instance, so ensureMutable must run first.
                ProtoMessage.Builder builder = (SearchRequest2.Builder) SearchRequest2.DEFAULT_INSTANCE.newBuilder(searchRequest2);
                if (!builder.instance.isMutable()) {
                    builder.ensureMutable();
                }
                SearchRequest2 message = (SearchRequest2) builder.instance;
                Objects.requireNonNull(location);
                message.location = location;
                // Sets bit 8 together with the location, matching the bit tested above that marks
                // a stop as already having its own position.
                message.bitField0 |= 8;
                searchRequest2 = (SearchRequest2) builder.build();
            }
            waypoints[i] = Waypoint2.fromProto(searchRequest2, context);
        }
        return waypoints;
    }

    /**
     * Fills builder in stages and returns at each point where nothing more can be built, leaving
     * routes at Route.EMPTY.
     */
    private static void populate(Navigation navigation, long requestAgeMins, DirectionsResponse response, Context context, boolean useFrontendTimings, TravelProtos.TravelMode travelMode, Builder builder) {
        // No response at all is reported as NO_ROUTES_FOUND.
        if (response == null) {
            builder.status = ResultCode.NO_ROUTES_FOUND;
            return;
        }
        builder.response = response;
        // A server status replaces the SUCCESS default; when the response also has no trips there
        // is nothing to build.
        if (response.hasStatus()) {
            builder.status = response.getStatus();
            if (!response.hasTrips()) {
                response.getStatus().name();
                return;
            }
        }
        Waypoint2[] legs = buildLegs(navigation, context);
        // With fewer than two waypoints no routes are built, and status keeps its current value,
        // SUCCESS when the response carried none.
        if (legs.length < 2) {
            return;
        }
        StopPoint[] stops = buildStops(navigation);
        TripRequest trip = navigation.trip;
        final TripRequest defaultInstance = trip == null ? TripRequest.DEFAULT_INSTANCE : trip;
        // Per-waypoint results are applied only when the response has exactly one per requested
        // stop, so result i matches legs[i]; legs and stops have the same count because both come
        // from trip.stops.
        if (response.getWaypointCount() == defaultInstance.stops.size()) {
            for (int i = 0; i < legs.length; i++) {
                legs[i] = WaypointUpdater.update(response.getMetadata(), context, legs[i], response.getWaypointResult(i));
            }
        }
        // Each trip index becomes one RouteLeg built from the same waypoints, stops and options;
        // buildRoutes drops any trip for which RouteLeg.create returns null.
        builder.routes = buildRoutes(response, index -> {
            int tripIndex = index;
            // The arrays are copied into new lists on every call, so each trip gets its own lists.
            ImmutableList waypointList = ImmutableList.copyOf(legs);
            ImmutableList stopList = ImmutableList.copyOf(stops);
            TripOptions options = defaultInstance.options;
            // Missing trip options fall back to the default instance.
            return RouteLeg.create(response, requestAgeMins, 0L, tripIndex, context, travelMode, waypointList, stopList, useFrontendTimings, options == null ? TripOptions.DEFAULT_INSTANCE : options);
        });
    }
}
