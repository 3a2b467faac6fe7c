package com.google.android.libraries.navigation.internal.guider;

import geometry.RoutePosition;
import com.google.android.libraries.geo.mapcore.api.model.S2UserFix;
import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.geo.navcore.guider.jni.RouteGuiderJni;
import com.google.android.libraries.navigation.internal.common.OptionalValue;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.guiderproto.ApproachingEventProto;
import com.google.android.libraries.navigation.internal.guiderproto.GuidanceEventProto;
import com.google.android.libraries.navigation.internal.guiderproto.LocationProto;
import com.google.android.libraries.navigation.internal.guiderproto.RouteResponseProto;
import com.google.android.libraries.navigation.internal.guiderproto.TypicalEtaProto;
import com.google.android.libraries.navigation.internal.guiderproto.UiStateProto;
import com.google.android.libraries.navigation.internal.geoproto.LatLngProto;
import com.google.android.libraries.navigation.internal.guidanceevents.ApproachingEvent;
import com.google.android.libraries.navigation.internal.guidanceevents.GuidanceEvent;
import com.google.android.libraries.navigation.internal.routing3.RouteLeg;
import com.google.android.libraries.navigation.internal.routing3.RouteLeg2;
import com.google.android.libraries.navigation.internal.routing.RouteStep;
import com.google.android.libraries.navigation.internal.routing3.TypicalEta;
import com.google.android.libraries.navigation.internal.routeupdate.RouteIdHolder;
import com.google.android.libraries.navigation.internal.routeupdate.RouteProgress;
import com.google.android.libraries.navigation.internal.routeupdate.RouteUpdate;
import com.google.android.libraries.navigation.internal.features.EventSink;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;
import com.google.android.libraries.navigation.internal.uistate.UiState;

import java.util.ArrayList;

/**
 * Wraps a native route guider: passes route updates to RouteGuiderJni and turns its proto
 * responses into Java objects, using the leg and step lists built at construction.
 */
public class RouteGuider {
    /**
     * Snapped user's location during navigation
     */
    public S2UserFix location;

    /**
     * The route being guided along.
     */
    public final RouteLeg routeState;

    /**
     * Wrapped native route guider to communicate with C++.
     */
    public final RouteGuiderJni guiderJni;

    /**
     * Default logger.
     */
    private static final Logger2 logger = Logger2.create("com/google/android/libraries/navigation/internal/ug/e");

    /**
     * Cached result of {@link #getLastUpdate()}.
     */
    private UiState cachedResult;

    /**
     * Last route progress, or null when it has no entries.
     */
    private RouteProgress lastStatus;

    /** Legs of the route, indexed by the guider's leg index. */
    private final ImmutableList<RouteLeg2> segmentList;

    /** Steps of all legs in one list, indexed by the guider's step index. */
    private final ImmutableList<RouteStep> guidanceList;

    /**
     * A static instance of the RouteIdHolder.
     */
    private static final RouteIdHolder routeIdHolder = new RouteIdHolder();

    /**
     * Private constructor; instances are created with
     * {@link #create(RouteLeg, EventSink, RouteUpdate)}.
     */
    private RouteGuider(RouteLeg routeState, EventSink sink, RouteUpdate update) {
        this.routeState = routeState;
        // The native guider is created once here and is released only in finalize().
        this.guiderJni = new RouteGuiderJni(routeState, update, sink.getHandle());
        segmentList = ImmutableList.from(routeState.getLegs());
        // Flattened in leg order, so a global step index from the native side indexes this list
        // directly; legs with three and two steps give indices 0-2 and 3-4.
        guidanceList = mergeLists(segmentList);
    }

    /**
     * Returns the last route id in the update.
     * @param update The update to get the route id from.
     * @return The route id, or zero if there was none.
     */
    public static long getLastRouteId(RouteUpdate update) {
        // The static routeIdHolder is shared by every guider, so this checks the calling thread
        // before touching it.
        ExecutorHook.NAVIGATION_INTERNAL.checkThread(true);
        if (update != null) {
            RouteIdHolder routeId = update.getState().routeId;
            if (routeId != null) {
                // An id of 0 leaves the holder unchanged, so the id stored by an earlier update is
                // returned.
                if (routeId.id != 0) {
                    routeIdHolder.copyFrom(routeId);
                }
                return routeIdHolder.id;
            }
        }
        // Zero means no id; updateRoute then sends the whole update instead.
        return 0;
    }

    /**
     * Updates the guider with the given route update.
     */
    public OnLocationChangedResponse updateRoute(RouteUpdate freshData) {
        // Keep the last progress only if it has entries.
        lastStatus = freshData.getState().progress;
        // hasEntries dereferences the progress, so the update's state must carry a non-null
        // progress.
        if (!hasEntries(lastStatus)) {
            lastStatus = null;
        }

        location = freshData.getUserFix();
        // Drops the cached UI state so getLastUpdate() rebuilds it from the new native state.
        cachedResult = null;

        long lastRouteId = getLastRouteId(freshData);
        OnLocationChangedResponse response;

        // With a known id, the native guider needs only the raw location rather than the whole
        // update.
        if (lastRouteId != 0) {
            // if we have a route ID, try to query the C++ client by route ID
            response = parseResponse(guiderJni.updateWithRouteId(lastRouteId,
                                                                      freshData.getLocationFix().location));
        } else {
            response = parseResponse(guiderJni.update(freshData));
        }

        // The progress is not kept when the projection fallback was used.
        if (response.isUsedProjectionFallback()) {
            // Runs after parsing, so events built by parseResponse still carry the old progress;
            // only the later UI state loses it.
            lastStatus = null;
        }
        return response;
    }

    /**
     * Returns the UI state, built on first use and kept until the next update or reset.
     */
    public final UiState getLastUpdate() {
        if (cachedResult == null) {
            // Built lazily from the native state; cleared by updateRoute and reset.
            cachedResult = buildUiState(guiderJni.getUiState());
        }
        return cachedResult;
    }

    public final void reset() {
        cachedResult = null;
        // Restarts the native guider at the route's start index; the cached UI state is dropped
        // first.
        guiderJni.reset(routeState.startIndex);
    }

    /**
     * Returns the snapped location during navigation.
     *
     * @return {@link RoutePosition} of the current snapped user location during navigation, or
     *     null if there is none.
     */
    public RoutePosition getSnappedLocation() {
        LocationProto snappedLoc = guiderJni.getSnappedLocation();
        if (snappedLoc != null) {
            return toSnappedLocation(snappedLoc);
        }
        return null;
    }

    /**
     * Returns the current reported route from this route guider.
     */
    public final OnLocationChangedResponse getCurrentRoute() {
        // Parsed with the current lastStatus, so events carry whatever progress the last
        // updateRoute kept.
        return parseResponse(guiderJni.getCurrentResponse());
    }

    /**
     * Converts a location proto instance to a snapped location instance.
     */
    private static RoutePosition toSnappedLocation(LocationProto proto) {
        LatLngProto latLng = proto.latLng;
        if (latLng == null) {
            // Missing coordinates fall back to the proto default instead of failing.
            latLng = LatLngProto.DEFAULT_INSTANCE;
        }
        LatLng2 geo = LatLng2.fromDegrees(latLng.latitude, latLng.longitude);
        // Presence bit 2 marks that distance was set; without it the distance is 0.
        double distance = (proto.presenceBits & 2) != 0 ? proto.distance : 0.0d;
        int stepIndex = proto.stepIndex;
        int stepIndexGlobal = proto.globalStepIndex;
        return new RoutePosition(geo, distance, stepIndex, stepIndexGlobal);
    }

    /**
     * Parses a proto response, and builds a {@link OnLocationChangedResponse} for consumers.
     */
    private OnLocationChangedResponse parseResponse(RouteResponseProto response) {
        RouteResultBuilderBase navResultBuilder = OnLocationChangedResponse.builder();

        // iterate over the response and add items as appropriate
        for (RouteResponseProto.ResponseItem r : response.items) {
            // Items of any other type are ignored; if several of one type appear, the last one
            // wins.
            if (RouteResponseProto.ResponseItem.ItemType.forNumber(r.itemCase) ==
                    RouteResponseProto.ResponseItem.ItemType.GUIDANCE_EVENT) {
                GuidanceEventProto guidanceItem = r.itemCase == 1
                        ? (GuidanceEventProto) r.item
                        : GuidanceEventProto.DEFAULT_INSTANCE;
                // stepIndex is a global index into the flattened step list; an index out of range
                // throws.
                navResultBuilder.setGuidanceEvent(new GuidanceEvent(
                        guidanceList.get(guidanceItem.stepIndex),
                        guidanceItem.type,
                        guidanceItem.distance,
                        guidanceItem.duration,
                        lastStatus,
                        guidanceItem.details));
            } else if (RouteResponseProto.ResponseItem.ItemType.forNumber(r.itemCase) ==
                    RouteResponseProto.ResponseItem.ItemType.APPROACHING_GUIDANCE_EVENT) {
                ApproachingEventProto prepItem = r.itemCase == 2
                        ? (ApproachingEventProto) r.item
                        : ApproachingEventProto.DEFAULT_INSTANCE;
                // Progress is shifted by the event's distance; without stored progress the event
                // gets none.
                RouteProgress progressAtEvent = lastStatus != null ? lastStatus.atOffset(prepItem.distance)
                        : null;
                navResultBuilder.setApproachingEvent(new ApproachingEvent(
                        guidanceList.get(prepItem.stepIndex),
                        prepItem.type,
                        progressAtEvent,
                        prepItem.details));
            }
        }
        // Set after the items and overrides the false preset from builder().
        navResultBuilder.setUsedProjectionFallback(response.usedProjectionFallback);
        return navResultBuilder.build();
    }

    /**
     * Creates a new {@link RouteGuider} instance.
     *
     * @param routeState The route state directions.
     * @param eventSink The connection to the native sdk.
     * @param freshData Current RouteUpdate proto.
     *
     * @return The new route guider.
     */
    public static RouteGuider create(RouteLeg routeState, EventSink eventSink,
            RouteUpdate freshData) {
        return new RouteGuider(routeState, eventSink, freshData);
    }

    /**
     * Builds the UI state from the guider's proto.
     */
    private final UiState buildUiState(UiStateProto proto) {
        UiState.UiStateBuilder result = new UiState.UiStateBuilder();
        result.route = routeState;
        result.stepDistance = proto.stepDistance;
        result.stepProgress = proto.stepProgress;
        result.timestamp = proto.timestamp;
        result.status = proto.status;
        result.stepIndex = proto.stepIndex;
        // A negative leg index means no current leg; the leg-dependent fields below are then left
        // unset.
        if (proto.legIndex >= 0) {
            // legIndex indexes segmentList, so it must be below the number of legs.
            RouteLeg2 currentSegment = result.currentLeg =
                    segmentList.get(proto.legIndex);

            // Whether the step after the current one lies beyond the last step of the leg.
            result.pastLastStep = isBeyondLimit(currentSegment, result.stepIndex + 1);

            result.offRoute = proto.offRoute;

            result.rerouting = proto.rerouting;

            result.remainingTime = routeState.timeAt(routeState.getLength())
                    - proto.timeOffset
                    - routeState.baseOffset;

            result.remainingDistance = proto.remainingDistance;

            // A missing typical ETA is read as the default proto.
            TypicalEtaProto eta = proto.typicalEta == null
                    ? TypicalEtaProto.DEFAULT_INSTANCE
                    : proto.typicalEta;
            TypicalEta.TypicalEtaBuilder etaBuilder = TypicalEta.builder(eta.typicalEtaSeconds);
            // A negative traffic ETA means none, and the optional stays empty.
            if (eta.etaWithTrafficSeconds >= 0) {
                etaBuilder.etaWithTrafficSeconds = OptionalValue.of(Double.valueOf(eta.etaWithTrafficSeconds));
            }
            result.typicalEta = etaBuilder.build();

            // Converts remaining distance into distance from the start: with length 10000 and 2500
            // remaining, the time is looked up at 7500.
            result.remainingTimeEstimate = routeState.timeAt(
                    routeState.getLength() - proto.remainingDistance);
        }
        // Progress is attached even when no leg is current.
        if (lastStatus != null) {
            result.progress = lastStatus;
        }

        return result.build();
    }

    /**
     * Returns a flat list of route steps.
     */
    private static ImmutableList<RouteStep> mergeLists(ImmutableList<RouteLeg2> segments) {
        ArrayList<RouteStep> result = new ArrayList<>();
        // Keeps the order of the legs and the order of steps within each leg.
        for (RouteLeg2 s : segments) {
            result.addAll(s.steps);
        }
        return ImmutableList.copyOf(result);
    }

    /**
     * Returns true if the leg has no last step or the index is past it.
     *
     * @param route The current segment of the route.
     * @param index The index of the step.
     * @return True if there is no such step.
     */
    private static boolean isBeyondLimit(RouteLeg2 route, int index) {
        final RouteStep step = route.getLastStep();
        // A leg without steps counts as past its end for every index.
        if (step == null) {
            return true;
        }

        // Compares against the last step's own index: with last step index 7, index 8 is beyond
        // and 7 is not.
        return index > step.index;
    }

    /**
     * Returns whether the native guider reports being on the route. The coordinates are not used.
     *
     * @param lat given location's latitude
     * @param lng given location's longitude
     */
    public final boolean isOnRoute(double lat, double lng) {
        return guiderJni.isOnRoute();
    }

    /**
     * Returns true if the given status has any entries.
     */
    private static boolean hasEntries(final RouteProgress status) {
        return !status.entries.isEmpty();
    }

    @Override
    public void finalize() {
        // Frees the native guider when this object is collected; no other method releases it.
        guiderJni.destroy();
    }
}
