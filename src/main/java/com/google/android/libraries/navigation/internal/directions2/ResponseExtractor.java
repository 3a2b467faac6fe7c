package com.google.android.libraries.navigation.internal.directions2;

import com.google.android.libraries.navigation.internal.aae.ai_2;
import com.google.android.libraries.navigation.internal.routecache.RouteResponse;
import com.google.android.libraries.navigation.internal.routing3.DirectionsResponse;

/** Maps a cached {@link RouteResponse} to its directions. */
public final class ResponseExtractor implements ai_2 {

    /**
     * The stored response is not read by the mapping.
     */
    private DirectionsResponse response;

    /** Constructs a new extractor for the given response. */
    public ResponseExtractor(DirectionsResponse response) {
        this.response = response;
    }

    @Override
    public Object a(Object cacheResponse) {
        // Return the cached route's directions.
        return ((RouteResponse) cacheResponse).getDirections();
    }
}
