package com.google.android.libraries.navigation.internal.directions2;

import com.google.android.libraries.navigation.internal.aae.ai_2;
import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.config.ExchangeConfig;
import com.google.android.libraries.navigation.internal.navconfig2.TransitProtos;
import com.google.android.libraries.navigation.internal.places.PlaceTypes;
import com.google.android.libraries.navigation.internal.requestoptions.ModeRequest;
import com.google.android.libraries.navigation.internal.requestoptions.RouteOptions;
import com.google.android.libraries.navigation.internal.results.RpcResults;
import com.google.android.libraries.navigation.internal.routecache.RouteResponse;
import com.google.android.libraries.navigation.internal.routing2.SearchRequest2;
import com.google.android.libraries.navigation.internal.routing3.DirectionsResponse;
import com.google.android.libraries.navigation.internal.rpc.RpcRequest;
import com.google.android.libraries.navigation.internal.rpc.RpcStatus;
import com.google.android.libraries.navigation.internal.tracing.Trace;
import com.google.android.libraries.navigation.internal.tracing.TraceSection;
import com.google.android.libraries.navigation.internal.transport.Transport;
import com.google.android.libraries.navigation.internal.transport.TransportBuilder;

import java.util.List;

/**
 * Builds directions requests and wraps their callbacks so that responses are validated and, when
 * a cached route response is available, replaced by its directions.
 */
public class DirectionsDataExchange {
    public static final com.google.android.libraries.navigation.internal.aai.d LOGGER =
            com.google.android.libraries.navigation.internal.aai.d.a(
                    "com/google/android/libraries/navigation/internal/cw/g");

    /** A POJO holding useful details on a request we'll be sending. */
    public abstract static class RequestParams {
        public abstract TransitProtos.Navigation getProto();

        public abstract Transport getOptions();

        /** True if the starting point is known to be uncertain. */
        public abstract boolean hasUncertainFromPoint();

        public abstract long getCreationTimeMillis();

        /** Returns the number of retries attempted on this request. */
        public abstract int getNumRetriesAttempted();

        /** Retrieves this request's callback. */
        public abstract com.google.android.libraries.navigation.internal.rpc.ResponseCallback<
                TransitProtos.Navigation, TransitProtos.Directions> getCallback();

        /** Creates a Builder instance with no retries attempted. */
        public static RequestParamsBuilder builder() {
            return new RequestParamsImplBuilder().setNumRetriesAttempted(0);
        }

        public abstract RequestParamsBuilder toBuilder();

        /** Returns true if the failure is not terminal and retries remain. */
        public final boolean shouldRetry(RpcResults.ResultData resultData) {
            // Retries stop once two have been attempted, so a request is sent at most three times:
            // counts 0 and 1 may retry, 2 may not. Terminal results never retry.
            return !resultData.terminal && getNumRetriesAttempted() < 2;
        }

        /**
         * Creates a copy of these params with an incremented retry count.
         *
         * @return The new params.
         */
        public final RequestParams withNextRetry() {
            // The copy keeps every other value, including the callback and creation time, so
            // equality with the earlier params fails only on the retry count.
            RequestParamsBuilder newState = this.toBuilder();
            newState.setNumRetriesAttempted(getNumRetriesAttempted() + 1);
            return newState.build();
        }
    }

    /** Callback that receives the converted directions response for a request. */
    public interface DirectionsCallback
            extends com.google.android.libraries.navigation.internal.rpc.ResponseCallback<
            TransitProtos.Navigation, DirectionsResponse> {
    }

    /**
     * Validates raw directions responses and forwards them to the user's provided
     * {@link DirectionsCallback}.
     */
    public class ResponseCallback
            implements com.google.android.libraries.navigation.internal.rpc.ResponseCallback<
            TransitProtos.Navigation, TransitProtos.Directions> {
        private final DirectionsCallback callback;

        public ResponseCallback(DirectionsCallback callback) {
            this.callback = callback;
        }

        /**
         * Returns the directions of the cached route response if one is present, otherwise the given
         * response.
         *
         * @param response The response built from the server reply.
         * @return The response to hand to the callback.
         */
        private DirectionsResponse convertResponse(DirectionsResponse response) {
            // The extractor ignores the fresh response it holds; it only maps a cached
            // RouteResponse to its directions.
            ai_2 responseExtractor =
                    new ResponseExtractor(response);

            // Prefer the cached route's directions when a cached response is present.
            at convertedResponse =
                    cachedResponse.a(responseExtractor);
            // When no cached response exists the fresh response is returned unchanged.
            return (DirectionsResponse) convertedResponse.a(response);
        }

        @Override
        public void onResponse(RpcRequest<TransitProtos.Navigation> request, RpcStatus status) {
            callback.onResponse(request, status);
        }

        @Override
        public void onResponse(
            RpcRequest<TransitProtos.Navigation> request, TransitProtos.Directions response) {
            try (TraceSection trace = Trace.begin("RpcCallbackImpl.onSuccess()")) {
                // A missing request summary is read as the default instance, whose presence bit is
                // clear, so it is treated as malformed rather than throwing.
                TransitProtos.RequestSummary requestSummary = response.request;
                // If the response is bad.
                if (((requestSummary == null
                                        ? TransitProtos.RequestSummary.DEFAULT_INSTANCE
                                        : requestSummary).bitField0
                                & 1)
                        == 0) {
                    // Fail the client.
                    callback.onResponse(request, RpcStatus.MALFORMED_MESSAGE);
                } else {
                    // Logging happens only for well-formed responses, before conversion.
                    logTactileResponse(response);
                    callback.onResponse(request, convertResponse(new DirectionsResponse(response)));
                }
            }
        }
    }

    private final ExchangeConfig exchangeConfig;

    /** The cached Response, if available. */
    public final at<RouteResponse> cachedResponse;

    /**
     * Constructs a new instance with the given options.
     *
     * @param exchangeConfig The exchange configuration.
     * @param responseCacheProvider an optional provider of a {@link RouteResponse}.
     */
    public DirectionsDataExchange(ExchangeConfig exchangeConfig,
                                  at<com.google.android.libraries.navigation.internal.aht.a_2<RouteResponse>> responseCacheProvider) {
        this.exchangeConfig = exchangeConfig;
        // The cached response is fetched once at construction; later changes in the provider are
        // not seen by this instance.
        this.cachedResponse = at.b(responseCacheProvider.c() ? (RouteResponse) responseCacheProvider.a().a() : null);
    }

    public static boolean hasMultipleSteps(TransitProtos.Navigation request) {
        TransitProtos.Trip trip = request.trip;
        // A missing trip counts as zero stops, so the result is false rather than an exception.
        return (trip == null ? TransitProtos.Trip.DEFAULT_INSTANCE : trip).stops.size() >= 2;
    }

    private static boolean containsMyLocation(TransitProtos.Navigation request) {
        TransitProtos.Trip trip = request.trip;
        List<SearchRequest2> wps = (trip == null ? TransitProtos.Trip.DEFAULT_INSTANCE : trip).stops;
        for (SearchRequest2 wp : wps) {
            // Unknown rank values fall back to the default entity type and never match
            // my-location.
            SearchRequest2.EntityType waypoint = SearchRequest2.EntityType.forNumber(wp.rankBy);
            if (waypoint == null) {
                waypoint = SearchRequest2.EntityType.ENTITY_TYPE_DEFAULT;
            }
            if (waypoint == SearchRequest2.EntityType.ENTITY_TYPE_MY_LOCATION) {
                return true;
            }
        }
        return false;
    }

    /** Creates a new exchange for the given request. */
    public final RequestParams createRequest(
        TransitProtos.Navigation request, DirectionsCallback callback) {
        // Defaults: certain start point, creation time 0, primary selector on.
        return createRequest(
                request,
                /* hasUncertainFromPoint= */ false,
                /* creationTimeMillis= */ 0,
                callback,
                true);
    }

    /**
     * Creates a new exchange for the given request.
     *
     * @param request The request.
     * @param hasUncertainFromPoint True if the starting point is known to be uncertain.
     * @param creationTimeMillis The creation time in ms.
     * @param callback The callback for the request.
     * @return The new {@link RequestParams}.
     */
    public final RequestParams createRequest(
        TransitProtos.Navigation request,
        boolean hasUncertainFromPoint,
        long creationTimeMillis,
        DirectionsCallback callback,
        boolean usePrimarySelector) {
        return RequestParams.builder()
                .setProto(request)
                .setHasUncertainFromPoint(hasUncertainFromPoint)
                .setCreationTimeMillis(creationTimeMillis)
                .setOptions(buildOptions(request, usePrimarySelector))
                .setCallback(new ResponseCallback(callback))
                .build();
    }

    private static ModeRequest buildModeRequest(boolean usePrimarySelector) {
        ap_2.b_2 modeBuilder = (ModeRequest.Builder) ModeRequest.DEFAULT_INSTANCE.q();
        // Primary selector maps to mode 2, otherwise 1.
        int mode = usePrimarySelector ? 2 : 1;
        // Copy the message before writing if the builder's instance is not mutable.
        if (!modeBuilder.b.B()) {
            modeBuilder.r();
        }
        ModeRequest modeRequest = (ModeRequest) modeBuilder.b;
        // The presence bit must be set together with the field, or the value may be treated as
        // unset.
        modeRequest.bitField0 |= 2;
        modeRequest.mode = mode;
        return (ModeRequest) modeBuilder.p();
    }

    /** Creates the options to use for this request. */
    private static Transport buildOptions(
            TransitProtos.Navigation request, boolean usePrimarySelector) {
        TransportBuilder builder =
                Transport.builder().withModeRequest(buildModeRequest(usePrimarySelector));
        ap_2.b_2 optionsBuilder = (RouteOptions.Builder) RouteOptions.DEFAULT_INSTANCE.q();
        boolean hasMyLocation = containsMyLocation(request);
        if (!optionsBuilder.b.B()) {
            optionsBuilder.r();
        }
        RouteOptions routeOptions = (RouteOptions) optionsBuilder.b;
        routeOptions.bitField0 |= 2;
        routeOptions.containsMyLocation = hasMyLocation;
        // The same copy check runs before each write because the message reference is re-read
        // afterwards.
        if (!optionsBuilder.b.B()) {
            optionsBuilder.r();
        }
        routeOptions = (RouteOptions) optionsBuilder.b;
        routeOptions.bitField0 |= 0x40;
        // Ferry avoidance is marked present and explicitly false, not left unset.
        routeOptions.avoidFerries = false;
        builder.payload = (RouteOptions) optionsBuilder.p();
        return builder.build();
    }

    /** Retrieves the {@link PlaceTypes.TravelMode} that the request will use, or null if unset. */
    public static PlaceTypes.TravelMode getTravelMode(TransitProtos.Navigation request) {
        TransitProtos.Trip trip = request.trip;
        TransitProtos.Preferences frequency =
                (trip == null ? TransitProtos.Trip.DEFAULT_INSTANCE : trip).frequency;
        // Only an explicitly set mode is reported; an unrecognised number becomes UNKNOWN, and an
        // unset one gives null.
        if (((frequency == null ? TransitProtos.Preferences.DEFAULT_INSTANCE : frequency).bitField0
                        & 1)
                != 0) {
            PlaceTypes.TravelMode travelMode = PlaceTypes.TravelMode.forNumber(
                    (frequency == null ? TransitProtos.Preferences.DEFAULT_INSTANCE : frequency).mode);
            return travelMode != null ? travelMode : PlaceTypes.TravelMode.UNKNOWN;
        }
        return null;
    }

    /** Traces the handling of the response; no further work is done. */
    public final void logTactileResponse(TransitProtos.Directions response) {
        // The section is opened and closed at once, so it records only that a response arrived.
        try (TraceSection ts = Trace.begin("DirectionsDataExchange.logTactileResponse()")) {
        }
    }

}
