/*
 * Declares the chained setters for RequestParams; each returns the builder so calls can be strung
 * together before build. RequestParams.builder() presets the retry count to 0, and withNextRetry
 * goes through toBuilder to change only that count.
 */
package com.google.android.libraries.navigation.internal.directions2;

import com.google.android.libraries.navigation.internal.navconfig2.TransitProtos;
import com.google.android.libraries.navigation.internal.rpc.ResponseCallback;
import com.google.android.libraries.navigation.internal.transport.Transport;

/** Builder for {@link DirectionsDataExchange.RequestParams}. */
public abstract class RequestParamsBuilder {
    public abstract RequestParamsBuilder setProto(TransitProtos.Navigation proto);
    public abstract RequestParamsBuilder setCallback(
            ResponseCallback<TransitProtos.Navigation, TransitProtos.Directions> callback);
    public abstract RequestParamsBuilder setOptions(Transport options);
    public abstract RequestParamsBuilder setHasUncertainFromPoint(boolean hasUncertainFromPoint);
    /**
     * Counts retries, not attempts: shouldRetry stops allowing them once this count reaches 2.
     */
    public abstract RequestParamsBuilder setNumRetriesAttempted(int numRetriesAttempted);
    public abstract RequestParamsBuilder setCreationTimeMillis(long creationTimeMillis);
    public abstract DirectionsDataExchange.RequestParams build();
}
