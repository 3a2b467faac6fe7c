package com.google.android.libraries.navigation.internal.network3;

/**
 * Callback for a request that has finished or received a response.
 */
interface Delivery {
    /**
     * Posts the response for a request; finish ends that request separately.
     */
    void postResponse(Request<?> request, Response<?> response);

    void finish(Request<?> request);
}
