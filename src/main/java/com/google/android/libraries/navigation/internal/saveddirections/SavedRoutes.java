/*
 * Converts between stored saved-direction protos and in-memory guided routes, in both directions.
 * Reading unwraps nested messages, swaps in default instances for absent ones, rejects requests
 * with fewer than two waypoints, and fills a GuidedRoute builder. Writing rebuilds a directions
 * request from the route options, for SAVE_THIS_ROUTE copies the directions with transient
 * itinerary data cleared, and assembles a SavedDirection with a saved-route record, a NOT_STARTED
 * progress record, timestamp, index and route id. Every direct field write follows the same
 * builder pattern: call copyOnWriteInternal when the instance is not mutable, assign the field,
 * then set its presence bit.
 */
package com.google.android.libraries.navigation.internal.saveddirections;

import android.content.Context;

import com.google.android.libraries.navigation.internal.routing2.Constraint;
import com.google.android.libraries.navigation.internal.routing2.DelayInfo;
import com.google.android.libraries.navigation.internal.routing2.LicensePlateRestrictions;
import com.google.android.libraries.navigation.internal.routing2.Restriction;
import com.google.android.libraries.navigation.internal.routing2.RestrictionOrigin;
import com.google.android.libraries.navigation.internal.routing2.TrafficDelayInfo;
import com.google.android.libraries.navigation.internal.routing2.TripProtos;
import com.google.android.libraries.navigation.internal.message.ProtoMessage;
import com.google.android.libraries.navigation.internal.navconfig2.TransitProtos;
import com.google.android.libraries.navigation.internal.directions2.RouteBuilder;
import com.google.android.libraries.navigation.internal.routing3.RouteWrapper;
import com.google.android.libraries.navigation.internal.routing3.GuidedRoute;
import com.google.android.libraries.navigation.internal.directions3.RouteConverter;
import com.google.android.libraries.navigation.internal.trip.RouteOptionsMapper;
import com.google.android.libraries.navigation.internal.savedprotos.SavedDirectionsProto;
import com.google.android.libraries.navigation.internal.dj.RouteOptions;
import com.google.android.libraries.navigation.internal.travelmode.TravelMode;

import java.io.File;
import java.util.List;
import java.util.Objects;

/**
 * Holds only static methods and no fields, so callers need no setup and no particular call order.
 */
public final class SavedRoutes {
/**
 * Returns null for a null entry or for one whose request carries fewer than two waypoints;
 * otherwise a built GuidedRoute.
 */
public static GuidedRoute toGuidedRoute(SavedDirectionsProto.SavedDirection savedDirection, Context context) {
    return parseSavedRouteWithMode(savedDirection, context, null);
}

/**
 * Every nested message read here goes through a null check that falls back to its
 * DEFAULT_INSTANCE. A sparse or partly written entry therefore reaches the waypoint check instead
 * of failing on a null dereference.
 */
private static GuidedRoute parseSavedRouteWithMode(SavedDirectionsProto.SavedDirection savedDirection, Context context, SavedDirectionsType mode) {
    if (savedDirection == null) {
        return null;
    }
    TransitProtos.Directions directions;
    // An entry with no directions still produces a RouteWrapper, wrapped around the default
    // Directions instance; the stored route id is passed through unchanged.
    RouteWrapper routeWrapper = new RouteWrapper((directions = savedDirection.directions) == null ? TransitProtos.Directions.DEFAULT_INSTANCE : directions, savedDirection.routeId);
    TransitProtos.DirectionsRequest request = savedDirection.request;
    // A missing request or missing params both collapse to the default RequestParams, so the
    // waypoint count below decides whether the entry is usable.
    TransitProtos.RequestParams params = (request == null ? TransitProtos.DirectionsRequest.DEFAULT_INSTANCE : request).params;
    if (params == null) {
        params = TransitProtos.RequestParams.DEFAULT_INSTANCE;
    }
    List waypoints = params.waypoints;
    // An entry whose request holds one waypoint, or none, yields null rather than a route.
    if (waypoints.size() < 2) {
        return null;
    }
    GuidedRoute.Builder guidedRouteBuilder = new GuidedRoute.Builder();
    guidedRouteBuilder.route = routeWrapper;
    TransitProtos.RoutingOptions routingOptions = params.routingOptions;
    Constraint constraint = (routingOptions == null ? TransitProtos.RoutingOptions.DEFAULT_INSTANCE : routingOptions).constraint;
    // forNumber gives null for a number with no matching constant. For example, a stored
    // travel-mode number unknown to this TravelMode enum makes the route MIXED.
    TravelMode travelMode = TravelMode.forNumber((constraint == null ? Constraint.DEFAULT_INSTANCE : constraint).travelMode);
    guidedRouteBuilder.travelMode = travelMode == null ? TravelMode.MIXED : travelMode;
    if (SavedDirectionsType.SAVE_THIS_ROUTE == null) {
        guidedRouteBuilder.saved = true;
    }
    // Waypoints embedded in the route win; the request's waypoint list is used only when the route
    // has none, and both paths need the Context for conversion.
    if (routeWrapper.hasWaypoints()) {
        guidedRouteBuilder.setWaypoints(RouteConverter.waypointsFromRoute(routeWrapper, context));
    } else {
        guidedRouteBuilder.setWaypoints(RouteConverter.waypointsFromList(waypoints, context));
    }
    TransitProtos.RoutingOptions routingOptions2 = params.routingOptions;
    // Absent routing options are stored on the builder as the default instance, never as null.
    guidedRouteBuilder.setRoutingOptions(routingOptions2 == null ? TransitProtos.RoutingOptions.DEFAULT_INSTANCE : routingOptions2);
    SavedDirectionsProto.SavedRouteProto savedRoute = savedDirection.savedRoute;
    // With no saved-route record, creationTime comes from the default SavedRouteProto instance.
    guidedRouteBuilder.creationTime = (savedRoute == null ? SavedDirectionsProto.SavedRouteProto.DEFAULT_INSTANCE : savedRoute).creationTime;
    guidedRouteBuilder.routeIndex = savedDirection.routeIndex;
    TransitProtos.DirectionsRequest request2 = savedDirection.request;
    // The full request, or its default instance, is kept on the route alongside the routing
    // options taken from it.
    guidedRouteBuilder.setRequest(request2 == null ? TransitProtos.DirectionsRequest.DEFAULT_INSTANCE : request2);
    return guidedRouteBuilder.build();
}

/**
 * Returns null when the guided route has no route wrapper, when the wrapper reports zero routes,
 * or when the options' travel mode is TAXI. routeOptions and snapshot are dereferenced without
 * checks, so both must be non-null whenever the route is present.
 */
public static SavedDirectionsProto.SavedDirection toSavedDirection(long timestamp, RouteOptions routeOptions, GuidedRoute guidedRoute,
        SavedDirectionsProto.SavedRouteProto.RouteSnapshot snapshot, int routeIndex, SavedDirectionsType type) {
    RouteWrapper route = guidedRoute.route;
    if (route == null) {
        return null;
    }
    if (route != null && route.getRouteCount() != 0 && routeOptions.getTravelMode() != TravelMode.TAXI) {
        RouteOptions.RouteOptionsBuilder newOptionsBuilder = new RouteOptions.RouteOptionsBuilder(routeOptions);
        // The mapped options go into a new builder seeded from routeOptions, and only that
        // builder's result feeds the request. The other four inputs to buildRequest are passed as
        // null.
        newOptionsBuilder.options = RouteOptionsMapper.map(routeOptions.options);
        TransitProtos.DirectionsRequest newRequest = RouteBuilder.buildRequest(newOptionsBuilder.build(), null, null, null, null);
        TransitProtos.Directions directions = route.directions;
        // Only SAVE_THIS_ROUTE stores the stripped copy; every other type stores the directions
        // exactly as the route wrapper holds them.
        if (type == SavedDirectionsType.SAVE_THIS_ROUTE) {
            directions = stripTransientFields(directions);
        }
        long creationTime = guidedRoute.creationTime;
        // SavedRouteProto gets two fields: creationTime with presence bit 1, and the snapshot with
        // bit 2. The copyOnWriteInternal guard has to come before each write, because a builder's
        // instance may stop being mutable, for example after build().
        ProtoMessage.MessageBuilder savedRouteBuilder = (SavedDirectionsProto.SavedRouteProto.SavedRouteBuilder) SavedDirectionsProto.SavedRouteProto.DEFAULT_INSTANCE.createBuilder();
        if (!savedRouteBuilder.instance.isMutable()) {
            savedRouteBuilder.copyOnWriteInternal();
        }
        SavedDirectionsProto.SavedRouteProto savedRouteProto = (SavedDirectionsProto.SavedRouteProto) savedRouteBuilder.instance;
        savedRouteProto.bitField0_ |= 1;
        savedRouteProto.creationTime = creationTime;
        if (!savedRouteBuilder.instance.isMutable()) {
            savedRouteBuilder.copyOnWriteInternal();
        }
        SavedDirectionsProto.SavedRouteProto savedRouteProto2 = (SavedDirectionsProto.SavedRouteProto) savedRouteBuilder.instance;
        // The snapshot is stored as its enum number, not as the enum object.
        savedRouteProto2.snapshot = snapshot.number;
        savedRouteProto2.bitField0_ |= 2;
        ProtoMessage.MessageBuilder progressInfoBuilder = (SavedDirectionsProto.ProgressInfo.ProgressInfoBuilder) SavedDirectionsProto.ProgressInfo.DEFAULT_INSTANCE.createBuilder();
        // A new saved direction always starts with progress NOT_STARTED, using presence bit 1 of
        // ProgressInfo.
        SavedDirectionsProto.ProgressInfo.ProgressState progressState = SavedDirectionsProto.ProgressInfo.ProgressState.NOT_STARTED;
        if (!progressInfoBuilder.instance.isMutable()) {
            progressInfoBuilder.copyOnWriteInternal();
        }
        SavedDirectionsProto.ProgressInfo progressInfo = (SavedDirectionsProto.ProgressInfo) progressInfoBuilder.instance;
        progressInfo.state = progressState.number;
        progressInfo.bitField0_ |= 1;
        ProtoMessage.MessageBuilder savedDirectionBuilder = (SavedDirectionsProto.SavedDirection.SavedDirectionBuilder) SavedDirectionsProto.SavedDirection.DEFAULT_INSTANCE.createBuilder();
        if (!savedDirectionBuilder.instance.isMutable()) {
            savedDirectionBuilder.copyOnWriteInternal();
        }
        SavedDirectionsProto.SavedDirection savedDirection = (SavedDirectionsProto.SavedDirection) savedDirectionBuilder.instance;
        // Throws NullPointerException if buildRequest returned null, before anything is assigned
        // to the request field.
        Objects.requireNonNull(newRequest);
        savedDirection.request = newRequest;
        savedDirection.bitField0_ |= 1;
        if (!savedDirectionBuilder.instance.isMutable()) {
            savedDirectionBuilder.copyOnWriteInternal();
        }
        SavedDirectionsProto.SavedDirection savedDirection2 = (SavedDirectionsProto.SavedDirection) savedDirectionBuilder.instance;
        // A null directions message fails here. That happens when the wrapper's directions are
        // null, or when stripping returns null.
        Objects.requireNonNull(directions);
        savedDirection2.directions = directions;
        savedDirection2.bitField0_ |= 2;
        if (!savedDirectionBuilder.instance.isMutable()) {
            savedDirectionBuilder.copyOnWriteInternal();
        }
        SavedDirectionsProto.SavedDirection savedDirection3 = (SavedDirectionsProto.SavedDirection) savedDirectionBuilder.instance;
        // The presence bits used on SavedDirection are request 1, directions 2, timestamp 8,
        // savedRoute 0x10, progress 0x20, routeIndex 0x40, finished 0x80 and routeId 0x100.
        savedDirection3.bitField0_ |= 8;
        savedDirection3.timestamp = timestamp;
        if (!savedDirectionBuilder.instance.isMutable()) {
            savedDirectionBuilder.copyOnWriteInternal();
        }
        SavedDirectionsProto.SavedDirection savedDirection4 = (SavedDirectionsProto.SavedDirection) savedDirectionBuilder.instance;
        // The saved-route builder is built only at this point, after both of its fields have been
        // written, so the nested message carries creationTime and snapshot.
        SavedDirectionsProto.SavedRouteProto builtSavedRoute = (SavedDirectionsProto.SavedRouteProto) savedRouteBuilder.build();
        Objects.requireNonNull(builtSavedRoute);
        savedDirection4.savedRoute = builtSavedRoute;
        savedDirection4.bitField0_ |= 0x10;
        if (!savedDirectionBuilder.instance.isMutable()) {
            savedDirectionBuilder.copyOnWriteInternal();
        }
        SavedDirectionsProto.SavedDirection savedDirection5 = (SavedDirectionsProto.SavedDirection) savedDirectionBuilder.instance;
        // The progress builder is likewise built only after its state and presence bit are set.
        SavedDirectionsProto.ProgressInfo builtProgressInfo = (SavedDirectionsProto.ProgressInfo) progressInfoBuilder.build();
        Objects.requireNonNull(builtProgressInfo);
        savedDirection5.progress = builtProgressInfo;
        savedDirection5.bitField0_ |= 0x20;
        if (!savedDirectionBuilder.instance.isMutable()) {
            savedDirectionBuilder.copyOnWriteInternal();
        }
        SavedDirectionsProto.SavedDirection savedDirection6 = (SavedDirectionsProto.SavedDirection) savedDirectionBuilder.instance;
        savedDirection6.bitField0_ |= 0x40;
        savedDirection6.routeIndex = routeIndex;
        if (!savedDirectionBuilder.instance.isMutable()) {
            savedDirectionBuilder.copyOnWriteInternal();
        }
        SavedDirectionsProto.SavedDirection savedDirection7 = (SavedDirectionsProto.SavedDirection) savedDirectionBuilder.instance;
        savedDirection7.bitField0_ |= 0x80;
        // finished is written as false and its presence bit is still set, so the field reads as
        // explicitly present rather than absent.
        savedDirection7.finished = false;
        String routeId = route.routeId;
        if (!savedDirectionBuilder.instance.isMutable()) {
            savedDirectionBuilder.copyOnWriteInternal();
        }
        SavedDirectionsProto.SavedDirection savedDirection8 = (SavedDirectionsProto.SavedDirection) savedDirectionBuilder.instance;
        // A route wrapper without a route id fails here with NullPointerException, after every
        // other field has been filled.
        Objects.requireNonNull(routeId);
        savedDirection8.bitField0_ |= 0x100;
        savedDirection8.routeId = routeId;
        // The result carries the caller's timestamp and routeIndex unchanged; neither is
        // range-checked here.
        return (SavedDirectionsProto.SavedDirection) savedDirectionBuilder.build();
    }
    // Reached when the wrapper reports zero routes or the travel mode is TAXI.
    return null;
}

// Copies the directions with transient itinerary data cleared and delay levels reset to DELAY_NODATA.
private static TransitProtos.Directions stripTransientFields(TransitProtos.Directions directions) {
    TransitProtos.DirectionsResult result = directions.result;
    TransitProtos.Itinerary itinerary = (result == null ? TransitProtos.DirectionsResult.DEFAULT_INSTANCE : result).itinerary;
    // A directions message with no result or no itinerary is handled as the default itinerary. The
    // stripped copy then still gets an itinerary, built from that default.
    TransitProtos.Itinerary sourceItinerary = itinerary == null ? TransitProtos.Itinerary.DEFAULT_INSTANCE : itinerary;
    TransitProtos.Itinerary defaultItinerary = TransitProtos.Itinerary.DEFAULT_INSTANCE;
    // The builder starts as a copy of the source itinerary. The trips and license-plate
    // restriction lists are then emptied so the loops below can add cleaned copies without
    // duplicating the originals.
    TransitProtos.Itinerary.Builder itineraryBuilder = (TransitProtos.Itinerary.Builder) defaultItinerary.createBuilder(sourceItinerary);
    if (!itineraryBuilder.instance.isMutable()) {
        itineraryBuilder.copyOnWriteInternal();
    }
    TransitProtos.Itinerary itinWrk = (TransitProtos.Itinerary) itineraryBuilder.instance;
    // Clearing a singular message takes two steps: set the field to null and clear its presence
    // bit, here 0x40000.
    itinWrk.transientInfo = null;
    itinWrk.bitField0_ &= ~0x40000;
    if (!itineraryBuilder.instance.isMutable()) {
        itineraryBuilder.copyOnWriteInternal();
    }
    ((TransitProtos.Itinerary) itineraryBuilder.instance).transientEntries = ProtoMessage.emptyProtobufList();
    // Transient entries are dropped entirely, not filtered.
    if (!itineraryBuilder.instance.isMutable()) {
        itineraryBuilder.copyOnWriteInternal();
    }
    ((TransitProtos.Itinerary) itineraryBuilder.instance).licensePlateRestrictions = ProtoMessage.emptyProtobufList();
    if (!itineraryBuilder.instance.isMutable()) {
        itineraryBuilder.copyOnWriteInternal();
    }
    ((TransitProtos.Itinerary) itineraryBuilder.instance).trips = ProtoMessage.emptyProtobufList();
    TransitProtos.DirectionsResult result2 = directions.result;
    TransitProtos.Itinerary itinerary2 = (result2 == null ? TransitProtos.DirectionsResult.DEFAULT_INSTANCE : result2).itinerary;
    // The loop reads the source directions, not the builder, whose trip list was just emptied.
    // Trips are re-added in their original order.
    for (TripProtos.Trip trip : (itinerary2 != null ? itinerary2 : defaultItinerary).trips) {
        TripProtos.Trip.TripBuilder tripBuilder = (TripProtos.Trip.TripBuilder) ((ProtoMessage.MessageBuilder) trip.dynamicMethod(ProtoMessage.MethodToInvoke.NEW_BUILDER,
                null)).mergeFrom(trip);
        // Only trips with no segments lose transientInfo (bit 4) and transientFlag (bit 2); a trip
        // with segments is copied as is. For example, with trips of 3 and 0 segments, only the
        // second is changed.
        if (trip.segments.size() == 0) {
            if (!tripBuilder.instance.isMutable()) {
                tripBuilder.copyOnWriteInternal();
            }
            TripProtos.Trip tripOut = (TripProtos.Trip) tripBuilder.instance;
            tripOut.transientInfo = null;
            tripOut.bitField0_ &= ~4;
            if (!tripBuilder.instance.isMutable()) {
                tripBuilder.copyOnWriteInternal();
            }
            TripProtos.Trip tripOut2 = (TripProtos.Trip) tripBuilder.instance;
            tripOut2.bitField0_ &= ~2;
            tripOut2.transientFlag = false;
        }
        itineraryBuilder.addTrip(tripBuilder);
    }
    TransitProtos.DirectionsResult result3 = directions.result;
    TransitProtos.Itinerary itinerary3 = (result3 == null ? TransitProtos.DirectionsResult.DEFAULT_INSTANCE : result3).itinerary;
    // Every license-plate restriction loses transientInfo (bit 0x20) and transientDetails (bit
    // 0x20000), whatever its origin holds.
    for (LicensePlateRestrictions restPr : (itinerary3 == null ? TransitProtos.Itinerary.DEFAULT_INSTANCE : itinerary3).licensePlateRestrictions) {
        LicensePlateRestrictions.Builder builderQ = (LicensePlateRestrictions.Builder) ((ProtoMessage.MessageBuilder) restPr.dynamicMethod(ProtoMessage.MethodToInvoke.NEW_BUILDER, null)).mergeFrom(restPr);
        if (!builderQ.instance.isMutable()) {
            builderQ.copyOnWriteInternal();
        }
        LicensePlateRestrictions licRest = (LicensePlateRestrictions) builderQ.instance;
        licRest.transientInfo = null;
        licRest.bitField0_ &= ~0x20;
        if (!builderQ.instance.isMutable()) {
            builderQ.copyOnWriteInternal();
        }
        LicensePlateRestrictions licRest2 = (LicensePlateRestrictions) builderQ.instance;
        licRest2.transientDetails = null;
        licRest2.bitField0_ &= ~0x20000;
        RestrictionOrigin ro = restPr.origin;
        // The delay reset applies only when the origin's delayInfo presence bit 0x100 is set.
        // Without it, the origin and the nested restrictions stay exactly as merged from the
        // source.
        if (((ro == null ? RestrictionOrigin.DEFAULT_INSTANCE : ro).bitField0_ & 0x100) != 0) {
            if (ro == null) {
                ro = RestrictionOrigin.DEFAULT_INSTANCE;
            }
            DelayInfo delayInfo = ro.delayInfo;
            if (delayInfo == null) {
                delayInfo = DelayInfo.DEFAULT_INSTANCE;
            }
            // The copied DelayInfo keeps all its other fields; only delayLevel changes, to
            // DELAY_NODATA's number, with presence bit 4.
            ProtoMessage.MessageBuilder builderJ = (DelayInfo.Builder) DelayInfo.DEFAULT_INSTANCE.createBuilder(delayInfo);
            TrafficDelayInfo.DelayLevel delayLevel = TrafficDelayInfo.DelayLevel.DELAY_NODATA;
            if (!builderJ.instance.isMutable()) {
                builderJ.copyOnWriteInternal();
            }
            DelayInfo delayOut = (DelayInfo) builderJ.instance;
            delayOut.delayLevel = delayLevel.number;
            delayOut.bitField0_ |= 4;
            RestrictionOrigin ro3 = restPr.origin;
            if (ro3 == null) {
                ro3 = RestrictionOrigin.DEFAULT_INSTANCE;
            }
            // The origin is rebuilt from the source origin with the new delay info, then replaces
            // the restriction's origin under presence bit 0x10.
            ProtoMessage.MessageBuilder builderR = (RestrictionOrigin.Builder) RestrictionOrigin.DEFAULT_INSTANCE.createBuilder(ro3);
            if (!builderR.instance.isMutable()) {
                builderR.copyOnWriteInternal();
            }
            RestrictionOrigin ro4 = (RestrictionOrigin) builderR.instance;
            DelayInfo builtDelayInfo = (DelayInfo) builderJ.build();
            Objects.requireNonNull(builtDelayInfo);
            ro4.delayInfo = builtDelayInfo;
            ro4.bitField0_ |= 0x100;
            if (!builderQ.instance.isMutable()) {
                builderQ.copyOnWriteInternal();
            }
            LicensePlateRestrictions licRest3 = (LicensePlateRestrictions) builderQ.instance;
            RestrictionOrigin builtOrigin = (RestrictionOrigin) builderR.build();
            Objects.requireNonNull(builtOrigin);
            licRest3.origin = builtOrigin;
            licRest3.bitField0_ |= 0x10;
            if (!builderQ.instance.isMutable()) {
                builderQ.copyOnWriteInternal();
            }
            ((LicensePlateRestrictions) builderQ.instance).restrictions = ProtoMessage.emptyProtobufList();
            // Nested restrictions are reset only inside this branch, so they depend on the outer
            // origin having delay info. They are emptied and re-added one by one, keeping their
            // order.
            for (Restriction subRestPr : restPr.restrictions) {
                Restriction.Builder builderMergeFrom2 = (Restriction.Builder) Restriction.DEFAULT_INSTANCE.createBuilder(subRestPr);
                RestrictionOrigin restrictionOriginPr = subRestPr.origin;
                // Each nested restriction follows the same rule on its own origin: its delay level
                // becomes DELAY_NODATA only when that origin's bit 0x100 is set.
                if (((restrictionOriginPr == null ? RestrictionOrigin.DEFAULT_INSTANCE : restrictionOriginPr).bitField0_ & 0x100) != 0) {
                    if (restrictionOriginPr == null) {
                        restrictionOriginPr = RestrictionOrigin.DEFAULT_INSTANCE;
                    }
                    DelayInfo delayInfoPr2 = restrictionOriginPr.delayInfo;
                    if (delayInfoPr2 == null) {
                        delayInfoPr2 = DelayInfo.DEFAULT_INSTANCE;
                    }
                    ProtoMessage.MessageBuilder builderJ2 = (DelayInfo.Builder) DelayInfo.DEFAULT_INSTANCE.createBuilder(delayInfoPr2);
                    TrafficDelayInfo.DelayLevel droppedTrafficType = TrafficDelayInfo.DelayLevel.DELAY_NODATA;
                    if (!builderJ2.instance.isMutable()) {
                        builderJ2.copyOnWriteInternal();
                    }
                    DelayInfo delayInfo2 = (DelayInfo) builderJ2.instance;
                    delayInfo2.delayLevel = droppedTrafficType.number;
                    delayInfo2.bitField0_ |= 4;
                    RestrictionOrigin restrictionOriginPr3 = subRestPr.origin;
                    if (restrictionOriginPr3 == null) {
                        restrictionOriginPr3 = RestrictionOrigin.DEFAULT_INSTANCE;
                    }
                    ProtoMessage.MessageBuilder builderR2 = (RestrictionOrigin.Builder) RestrictionOrigin.DEFAULT_INSTANCE.createBuilder(restrictionOriginPr3);
                    if (!builderR2.instance.isMutable()) {
                        builderR2.copyOnWriteInternal();
                    }
                    RestrictionOrigin ro5 = (RestrictionOrigin) builderR2.instance;
                    DelayInfo builtDelayInfo2 = (DelayInfo) builderJ2.build();
                    Objects.requireNonNull(builtDelayInfo2);
                    ro5.delayInfo = builtDelayInfo2;
                    ro5.bitField0_ |= 0x100;
                    if (!builderMergeFrom2.instance.isMutable()) {
                        builderMergeFrom2.copyOnWriteInternal();
                    }
                    Restriction subRestOut = (Restriction) builderMergeFrom2.instance;
                    RestrictionOrigin builtOrigin2 = (RestrictionOrigin) builderR2.build();
                    Objects.requireNonNull(builtOrigin2);
                    // The rebuilt origin goes back onto the nested restriction under presence bit
                    // 1.
                    subRestOut.origin = builtOrigin2;
                    subRestOut.bitField0_ |= 1;
                }
                // Every nested restriction is re-added, changed or not, so none is dropped.
                builderQ.addRestriction(builderMergeFrom2);
            }
        }
        // Restrictions are appended in source order, each after its nested list is complete.
        itineraryBuilder.addLicensePlateRestrictions(builderQ);
    }
    TransitProtos.DirectionsResult result4 = directions.result;
    TransitProtos.DirectionsResult sourceResult = result4 == null ? TransitProtos.DirectionsResult.DEFAULT_INSTANCE : result4;
    // The result is seeded from the source result, so its other fields survive; only the itinerary
    // is replaced, under presence bit 1.
    ProtoMessage.MessageBuilder resultBuilder = (TransitProtos.DirectionsResult.Builder) TransitProtos.DirectionsResult.DEFAULT_INSTANCE.createBuilder(sourceResult);
    if (!resultBuilder.instance.isMutable()) {
        resultBuilder.copyOnWriteInternal();
    }
    TransitProtos.DirectionsResult directionsStripWrk = (TransitProtos.DirectionsResult) resultBuilder.instance;
    TransitProtos.Itinerary builtItinerary = (TransitProtos.Itinerary) itineraryBuilder.build();
    Objects.requireNonNull(builtItinerary);
    directionsStripWrk.itinerary = builtItinerary;
    directionsStripWrk.bitField0_ |= 1;
    // The outer Directions is seeded from the input the same way, and only its result field,
    // presence bit 1, is overwritten with the rebuilt result.
    TransitProtos.Directions.Builder directionsStripBuilderQ = (TransitProtos.Directions.Builder) TransitProtos.Directions.DEFAULT_INSTANCE.createBuilder(directions);
    if (!directionsStripBuilderQ.instance.isMutable()) {
        directionsStripBuilderQ.copyOnWriteInternal();
    }
    TransitProtos.Directions directionsStripOut = (TransitProtos.Directions) directionsStripBuilderQ.instance;
    TransitProtos.DirectionsResult builtResult = (TransitProtos.DirectionsResult) resultBuilder.build();
    Objects.requireNonNull(builtResult);
    directionsStripOut.result = builtResult;
    directionsStripOut.bitField0_ |= 1;
    return (TransitProtos.Directions) directionsStripBuilderQ.build();
}

public static File getIconCacheDir(Context context) {
    // The File constructor only forms a path under the app cache directory; nothing here creates
    // the directory.
    return new File(context.getCacheDir(), "save_this_route_icons");
}
}
