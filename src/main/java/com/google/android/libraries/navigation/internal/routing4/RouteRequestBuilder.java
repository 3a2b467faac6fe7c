/*
 * Builds a cue-state event that records a route request with its travel mode and a stripped-down
 * copy of the request options. The constructor sanitizes the Directions once, walking the tree
 * Directions, RouteRequest, Itinerary, then each leg through sanitizeStep, each restriction
 * through sanitizeRequest, each item through sanitizeLegs, and each item through sanitizeRoute.
 * Every level copies its message into a builder via mergeFrom, rewrites its children, clears
 * selected fields and builds a new message. Every origin or location met on the way goes through
 * sanitizeLocation. createCueState then wraps the stored travel mode and sanitized options in a
 * RouteCue and places it as the CueState payload.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.navigation.internal.proto.ProtoMessage;
import com.google.android.libraries.navigation.internal.navconfig2.CueState;
import com.google.android.libraries.navigation.internal.navconfig2.RouteCue;
import com.google.android.libraries.navigation.internal.navconfig2.TransitProtos.Directions;
import com.google.android.libraries.navigation.internal.navconfig2.TransitProtos.Itinerary;
import com.google.android.libraries.navigation.internal.navconfig2.TransitProtos.Navigation;
import com.google.android.libraries.navigation.internal.navconfig2.TransitProtos.RouteRequest;
import com.google.android.libraries.navigation.internal.navreport.CueEventBuilder;
import com.google.android.libraries.navigation.internal.clock.Clock2;
import com.google.android.libraries.navigation.internal.routing2.Guidance;
import com.google.android.libraries.navigation.internal.routing2.LicensePlateRestrictions;
import com.google.android.libraries.navigation.internal.routing2.RestrictionOrigin;
import com.google.android.libraries.navigation.internal.routing2.Restriction;
import com.google.android.libraries.navigation.internal.routing2.RouteInfo2;

import java.util.Objects;

public final class RouteRequestBuilder extends CueEventBuilder {
    private final Navigation travelMode;
    /**
     * Holds the already-sanitized options, so the tree walk runs once per builder rather than once
     * per createCueState call.
     */
    private final Directions requestOptions;

    public RouteRequestBuilder(Clock2 clock, Navigation travelMode, Directions requestOptions) {
        super(clock);
        this.travelMode = travelMode;
        this.requestOptions = sanitizeOptions(requestOptions);
    }

    @Override
    public final CueState createCueState() {
        CueState.Builder cvBuilder = (CueState.Builder) CueState.DEFAULT_INSTANCE.createBuilder();
        // A builder's message may not be mutable yet, so copyOnWrite gives the builder its own
        // copy before fields are assigned directly; every later direct write is guarded the same
        // way.
        if (!cvBuilder.bits.isMutable()) cvBuilder.copyOnWrite();
        CueState cueState = (CueState) cvBuilder.bits;
        // Bit 0x1 of bits is set together with the type value so the field is recorded as present.
        cueState.bits |= 1;
        cueState.type = 142;

        RouteCue.Builder cvOptionsBuilder = (RouteCue.Builder) RouteCue.DEFAULT_INSTANCE.createBuilder();
        Navigation travel = this.travelMode;
        if (!cvOptionsBuilder.bits.isMutable()) cvOptionsBuilder.copyOnWrite();
        RouteCue cvTravel = (RouteCue) cvOptionsBuilder.bits;
        // The constructor does not check travelMode, so a null passed there throws
        // NullPointerException only here.
        Objects.requireNonNull(travel);
        cvTravel.travelMode = travel;
        cvTravel.bits |= 1;

        Directions options = this.requestOptions;
        if (!cvOptionsBuilder.bits.isMutable()) cvOptionsBuilder.copyOnWrite();
        RouteCue cvOptions = (RouteCue) cvOptionsBuilder.bits;
        Objects.requireNonNull(options);
        cvOptions.requestOptions = options;
        // Each assigned message field gets its own bit: 0x1 for travelMode and 0x2 for
        // requestOptions.
        cvOptions.bits |= 2;

        if (!cvBuilder.bits.isMutable()) cvBuilder.copyOnWrite();
        CueState state = (CueState) cvBuilder.bits;
        RouteCue built = (RouteCue) cvOptionsBuilder.build();
        Objects.requireNonNull(built);
        state.payload = built;
        // The payload and its case number are written together; case 3 tells readers which payload
        // field holds the RouteCue.
        state.payloadCase = 3;

        return (CueState) cvBuilder.build();
    }

    /**
     * Rebuilds the Directions with its request's itinerary sanitized. A missing request or
     * itinerary is replaced by the default instance, and both are written back with their has-bits
     * set, so the result always carries a request and an itinerary even when the input had
     * neither.
     */
    private static Directions sanitizeOptions(Directions directions) {
        Directions.Builder optionsBuilder = (Directions.Builder) ((ProtoMessage.Builder) directions.dynamicMethod(ProtoMessage.MethodToInvoke.NEW_BUILDER, null)).mergeFrom(directions);

        // Sanitize the itinerary of the request
        RouteRequest request = directions.request;
        if (request == null) request = RouteRequest.DEFAULT_INSTANCE;
        Itinerary itinerary = request.options;
        if (itinerary == null) itinerary = Itinerary.DEFAULT_INSTANCE;
        Itinerary.Builder itineraryBuilder = (Itinerary.Builder) ((ProtoMessage.Builder) itinerary.dynamicMethod(ProtoMessage.MethodToInvoke.NEW_BUILDER, null)).mergeFrom(itinerary);
        // Size is read from the builder's current message on each pass; setLeg replaces in place,
        // so the count stays fixed. The builder itself is passed down so sanitizeStep can look up
        // entries through getCount.
        for (int i = 0; i < ((Itinerary) itineraryBuilder.bits).legs.size(); i++) {
            LicensePlateRestrictions sanitizedLeg = sanitizeStep(itineraryBuilder.getLeg(i), itineraryBuilder);
            itineraryBuilder.setLeg(i, sanitizedLeg);
        }
        // These clears run after the leg loop, so getCount lookups during the loop still see
        // segments, version and alternates as they came in.
        if (!itineraryBuilder.bits.isMutable()) itineraryBuilder.copyOnWrite();
        ((Itinerary) itineraryBuilder.bits).segments = ProtoMessage.emptyProtobufList();

        if (!itineraryBuilder.bits.isMutable()) itineraryBuilder.copyOnWrite();
        Itinerary clearedItinerary = (Itinerary) itineraryBuilder.bits;
        // Clearing bit 0x200 and restoring the default version together unset that field.
        clearedItinerary.bits &= ~0x200;
        clearedItinerary.version = Itinerary.DEFAULT_INSTANCE.version;
        if (!itineraryBuilder.bits.isMutable()) itineraryBuilder.copyOnWrite();
        ((Itinerary) itineraryBuilder.bits).alternates = ProtoMessage.emptyProtobufList();

        // Build new request
        RouteRequest.Builder requestBuilder = (RouteRequest.Builder) ((ProtoMessage.Builder) request.dynamicMethod(ProtoMessage.MethodToInvoke.NEW_BUILDER, null)).mergeFrom(request);
        if (!requestBuilder.bits.isMutable()) requestBuilder.copyOnWrite();
        RouteRequest requestBits = (RouteRequest) requestBuilder.bits;
        Itinerary sanitizedItinerary = (Itinerary) itineraryBuilder.build();
        Objects.requireNonNull(sanitizedItinerary);
        requestBits.options = sanitizedItinerary;
        requestBits.bits |= 1;

        if (!optionsBuilder.bits.isMutable()) {
            optionsBuilder.copyOnWrite();
        }
        Directions result = (Directions) optionsBuilder.bits;
        RouteRequest sanitizedRequest = (RouteRequest) requestBuilder.build();
        Objects.requireNonNull(sanitizedRequest);
        result.request = sanitizedRequest;
        result.bits |= 1;
        return (Directions) optionsBuilder.build();
    }

    /**
     * Sanitizes one leg: each restriction goes through sanitizeRequest and the origin through
     * sanitizeLocation. It then clears metadata, annotation, primaryCode and secondaryCode, and
     * replaces count with a size looked up from the itinerary.
     */
    private static LicensePlateRestrictions sanitizeStep(LicensePlateRestrictions restrictions, Itinerary.Builder itineraryBuilder) {
        LicensePlateRestrictions.Builder mark = (LicensePlateRestrictions.Builder) ((ProtoMessage.Builder) restrictions.dynamicMethod(ProtoMessage.MethodToInvoke.NEW_BUILDER, null)).mergeFrom(restrictions);
        for (int i = 0; i < ((LicensePlateRestrictions) mark.bits).restrictions.size(); i++) {
            mark.setRestriction(i, sanitizeRequest(mark.getRestriction(i)));
        }
        RestrictionOrigin origin = ((LicensePlateRestrictions) mark.bits).origin;
        // sanitizeLocation calls a method on its argument, so a missing origin is swapped for the
        // default instance first; the result is then stored with bit 0x10 set.
        if (origin == null) {
            origin = RestrictionOrigin.DEFAULT_INSTANCE;
        }
        RestrictionOrigin sanitizedLocation = sanitizeLocation(origin);
        if (!mark.bits.isMutable()) {
            mark.copyOnWrite();
        }
        LicensePlateRestrictions licensePlateRestrictions = (LicensePlateRestrictions) mark.bits;
        Objects.requireNonNull(sanitizedLocation);
        licensePlateRestrictions.origin = sanitizedLocation;
        licensePlateRestrictions.bits |= 0x10;
        if (!mark.bits.isMutable()) {
            mark.copyOnWrite();
        }
        ((LicensePlateRestrictions) mark.bits).metadata = null;
        ((LicensePlateRestrictions) mark.bits).bits &= -0x21;
        // The lookup key is the incoming leg's count, and the stored count becomes the number of
        // entries found. For example, a leg with count 2 whose getCount(2) holds 5 entries leaves
        // with count 5 and bit 0x100 set.
        int intValue = Integer.valueOf(itineraryBuilder.getCount(restrictions.count).entries.size());
        if (!mark.bits.isMutable()) {
            mark.copyOnWrite();
        }
        LicensePlateRestrictions licensePlateRestrictions2 = (LicensePlateRestrictions) mark.bits;
        licensePlateRestrictions2.bits |= 0x100;
        licensePlateRestrictions2.count = intValue;
        if (!mark.bits.isMutable()) {
            mark.copyOnWrite();
        }
        ((LicensePlateRestrictions) mark.bits).annotation = null;
        ((LicensePlateRestrictions) mark.bits).bits &= 0xFFFF7FFF;
        if (!mark.bits.isMutable()) {
            mark.copyOnWrite();
        }
        ((LicensePlateRestrictions) mark.bits).bits &= -0x200001;
        LicensePlateRestrictions licensePlateRestrictions3 = LicensePlateRestrictions.DEFAULT_INSTANCE;
        LicensePlateRestrictions mark2 = (LicensePlateRestrictions) mark.bits;
        mark2.primaryCode = licensePlateRestrictions3.primaryCode;
        if (!mark.bits.isMutable()) {
            mark.copyOnWrite();
        }
        ((LicensePlateRestrictions) mark.bits).bits &= -0x400001;
        LicensePlateRestrictions bits = (LicensePlateRestrictions) mark.bits;
        bits.secondaryCode = licensePlateRestrictions3.secondaryCode;
        return (LicensePlateRestrictions) mark.build();
    }

    /**
     * Sanitizes one RouteInfo2: each item goes through sanitizeRoute, the origin through
     * sanitizeLocation with bit 0x2 set, and summary (bit 0x8) and details (bit 0x20) are cleared.
     */
    private static RouteInfo2 sanitizeLegs(RouteInfo2 routeInfo) {
        RouteInfo2.RouteInfoBuilder mark = (RouteInfo2.RouteInfoBuilder) ((ProtoMessage.Builder) routeInfo.dynamicMethod(ProtoMessage.MethodToInvoke.NEW_BUILDER, null)).mergeFrom(routeInfo);
        for (int i = 0; i < ((RouteInfo2) mark.bits).items.size(); i++) {
            mark.setItem(i, sanitizeRoute(mark.getItem(i)));
        }
        RestrictionOrigin origin = ((RouteInfo2) mark.bits).origin;
        if (origin == null) {
            origin = RestrictionOrigin.DEFAULT_INSTANCE;
        }
        RestrictionOrigin sanitizedLocation = sanitizeLocation(origin);
        if (!mark.bits.isMutable()) {
            mark.copyOnWrite();
        }
        RouteInfo2 routes3 = (RouteInfo2) mark.bits;
        Objects.requireNonNull(sanitizedLocation);
        routes3.origin = sanitizedLocation;
        routes3.bits |= 2;
        if (!mark.bits.isMutable()) {
            mark.copyOnWrite();
        }
        ((RouteInfo2) mark.bits).summary = null;
        ((RouteInfo2) mark.bits).bits &= -0x9;
        if (!mark.bits.isMutable()) {
            mark.copyOnWrite();
        }
        ((RouteInfo2) mark.bits).details = null;
        ((RouteInfo2) mark.bits).bits &= -0x21;
        return (RouteInfo2) mark.build();
    }

    /**
     * Strips a location down. It clears bit 0x2 and resets value to its default, nulls details and
     * clears bit 0x2000, and empties entries. Callers must pass a non-null message, which is why
     * each one defaults null to the default instance first.
     */
    private static RestrictionOrigin sanitizeLocation(RestrictionOrigin location) {
        RestrictionOrigin.Builder originBuilder = (RestrictionOrigin.Builder) ((ProtoMessage.Builder) location.dynamicMethod(ProtoMessage.MethodToInvoke.NEW_BUILDER, null)).mergeFrom(location);
        if (!originBuilder.bits.isMutable()) {
            originBuilder.copyOnWrite();
        }
        ((RestrictionOrigin) originBuilder.bits).bits &= -0x3;
        RestrictionOrigin origin = (RestrictionOrigin) originBuilder.bits;
        RestrictionOrigin defaults = RestrictionOrigin.DEFAULT_INSTANCE;
        origin.value = defaults.value;
        if (!originBuilder.bits.isMutable()) {
            originBuilder.copyOnWrite();
        }
        RestrictionOrigin clearedOrigin = (RestrictionOrigin) originBuilder.bits;
        clearedOrigin.details = null;
        clearedOrigin.bits &= -0x2001;
        if (!originBuilder.bits.isMutable()) {
            originBuilder.copyOnWrite();
        }
        ((RestrictionOrigin) originBuilder.bits).entries = ProtoMessage.emptyProtobufList();
        return (RestrictionOrigin) originBuilder.build();
    }

    /**
     * Sanitizes one restriction: each item is rebuilt through sanitizeLegs, and the origin through
     * sanitizeLocation, stored with bit 0x1 set.
     */
    private static Restriction sanitizeRequest(Restriction restriction) {
        Restriction.Builder restrictionBuilder = (Restriction.Builder) ((ProtoMessage.Builder) restriction.dynamicMethod(ProtoMessage.MethodToInvoke.NEW_BUILDER, null)).mergeFrom(restriction);
        for (int i = 0; i < ((Restriction) restrictionBuilder.bits).items.size(); i++) {
            RouteInfo2 sanitizedRoute = sanitizeLegs(
                    restrictionBuilder.getItem(i));
            restrictionBuilder.setItem(i, sanitizedRoute);
        }
        RestrictionOrigin origin = ((Restriction) restrictionBuilder.bits).origin;
        if (origin == null) {
            origin = RestrictionOrigin.DEFAULT_INSTANCE;
        }
        RestrictionOrigin sanitizedLocation = sanitizeLocation(
                origin);
        if (!restrictionBuilder.bits.isMutable()) {
            restrictionBuilder.copyOnWrite();
        }
        Restriction restrictions = (Restriction) restrictionBuilder.bits;
        Objects.requireNonNull(sanitizedLocation);
        restrictions.origin = sanitizedLocation;
        restrictions.bits |= 0x1;

        return (Restriction) restrictionBuilder.build();
    }

    /**
     * Sanitizes one guidance entry. It keeps a sanitized location (bit 0x2) and clears lane,
     * signage, exit and latLng along with their bits 0x4, 0x8, 0x10 and 0x800. It also empties the
     * steps, instructions, hints and badges lists.
     */
    private static Guidance sanitizeRoute(Guidance guidance) {
        Guidance.GuidanceBuilder guidanceBuilder = (Guidance.GuidanceBuilder) ((ProtoMessage.Builder) guidance.dynamicMethod(ProtoMessage.MethodToInvoke.NEW_BUILDER, null)).mergeFrom(guidance);
        RestrictionOrigin location = ((Guidance) guidanceBuilder.bits).location;
        if (location == null) {
            location = RestrictionOrigin.DEFAULT_INSTANCE;
        }
        RestrictionOrigin item = sanitizeLocation(location);
        if (!guidanceBuilder.bits.isMutable()) {
            guidanceBuilder.copyOnWrite();
        }
        Guidance sanitized = (Guidance) guidanceBuilder.bits;
        Objects.requireNonNull(item);
        sanitized.location = item;
        sanitized.bits |= 2;
        if (!guidanceBuilder.bits.isMutable()) {
            guidanceBuilder.copyOnWrite();
        }
        ((Guidance) guidanceBuilder.bits).lane = null;
        ((Guidance) guidanceBuilder.bits).bits &= -0x5;
        if (!guidanceBuilder.bits.isMutable()) {
            guidanceBuilder.copyOnWrite();
        }
        ((Guidance) guidanceBuilder.bits).signage = null;
        ((Guidance) guidanceBuilder.bits).bits &= -0x9;
        if (!guidanceBuilder.bits.isMutable()) {
            guidanceBuilder.copyOnWrite();
        }
        ((Guidance) guidanceBuilder.bits).exit = null;
        ((Guidance) guidanceBuilder.bits).bits &= -0x11;
        if (!guidanceBuilder.bits.isMutable()) {
            guidanceBuilder.copyOnWrite();
        }
        ((Guidance) guidanceBuilder.bits).steps = ProtoMessage.emptyProtobufList();

        if (!guidanceBuilder.bits.isMutable()) {
            guidanceBuilder.copyOnWrite();
        }
        ((Guidance) guidanceBuilder.bits).instructions = ProtoMessage.emptyProtobufList();
        if (!guidanceBuilder.bits.isMutable()) {
            guidanceBuilder.copyOnWrite();
        }
        ((Guidance) guidanceBuilder.bits).latLng = null;
        ((Guidance) guidanceBuilder.bits).bits &= -0x801;
        if (!guidanceBuilder.bits.isMutable()) {
            guidanceBuilder.copyOnWrite();
        }
        ((Guidance) guidanceBuilder.bits).hints = ProtoMessage.emptyProtobufList();
        if (!guidanceBuilder.bits.isMutable()) {
            guidanceBuilder.copyOnWrite();
        }
        ((Guidance) guidanceBuilder.bits).badges = ProtoMessage.emptyProtobufList();
        return (Guidance) guidanceBuilder.build();
    }
}
