package com.google.android.libraries.navigation.internal.network3;

/**
 * A callback interface for delivering parsed responses to the caller.
 *
 */
public interface ResponseCallback<T> {

    /**
     * Called when a response is received.
     *
     * @param response the response
     */
    void onResponse(T response);
}
