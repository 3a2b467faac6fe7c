package com.google.android.libraries.navigation.internal.network3;

/**
 * Indicates that there was a failure to establish a network connection.
 */
public final class NoConnectionError extends VolleyError {

    public NoConnectionError() {
        super();
    }

    /**
     * Keeps the underlying cause of the failed connection attempt.
     */
    public NoConnectionError(Throwable throwable) {
        super(throwable);
    }
}
