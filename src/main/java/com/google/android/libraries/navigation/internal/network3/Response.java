package com.google.android.libraries.navigation.internal.network3;

import androidx.annotation.Nullable;

/**
 * The class encapsulates a parsed response for
 * delivery.
 *
 * @param <T> The parsed type of this response
 */
public final class Response<T> {

    /**
     * The parsed result of this response, or null.
     */
    @Nullable
    public final T result;

    /**
     * Cache entry for this response, or null.
     */
    @Nullable
    public final CacheEntry cacheEntry;

    /**
     * Error details, or null on success.
     */
    @Nullable
    public final NetworkError error;

    /**
     * The only mutable field; it can be changed after construction.
     */
    public boolean intermediate = false;

    /**
     * Success depends only on error, so a successful response may still carry a null result.
     */
    public final boolean isSuccess() {
        return this.error == null;
    }

    /**
     * Private, so instances come only from success() and error(), which set either a result or an
     * error, never both.
     */
    private Response(@Nullable T result, @Nullable CacheEntry cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = null;
    }

    private Response(NetworkError error) {
        this.result = null;
        this.cacheEntry = null;
        this.error = error;
    }

    /**
     * Returns a failed response containing the given Error details.
     *
     * @param error The error describing the failure.
     */
    public static <T> Response<T> error(NetworkError error) {
        return new Response<>(error);
    }

    /**
     * Returns a successful response containing the parsed result.
     */
    public static <T> Response<T> success(
            @Nullable T result,
            @Nullable CacheEntry cacheEntry
    ) {
        return new Response<>(result, cacheEntry);
    }
}
