/*
 * Holds one directions request's values in final fields, with value-based equals and hashCode over
 * all six fields and a toString that lists them. Instances are made through
 * RequestParamsImplBuilder. toBuilder starts a new builder from an instance, which is how
 * RequestParams.withNextRetry yields a copy with a higher retry count while the original stays
 * unchanged.
 */
package com.google.android.libraries.navigation.internal.directions2;

import com.google.android.libraries.navigation.internal.navconfig2.TransitProtos;
import com.google.android.libraries.navigation.internal.rpc.ResponseCallback;
import com.google.android.libraries.navigation.internal.transport.Transport;

/**
 * Immutable implementation of {@link DirectionsDataExchange.RequestParams}. This is used by both
 * {@link DirectionsDataExchange} and {@link DirectionsRequestRunner}.
 */
final class RequestParamsImpl extends DirectionsDataExchange.RequestParams {
    private final TransitProtos.Navigation proto;
    private final Transport options;
    private final boolean hasUncertainFromPoint;
    private final long creationTimeMillis;
    private final int numRetriesAttempted;
    /**
     * The wrapper created by createRequest. The shown wrapper class does not override equals, so
     * params built by separate createRequest calls are unequal even when every other field
     * matches.
     */
    private final ResponseCallback<TransitProtos.Navigation, TransitProtos.Directions> callback;

    private RequestParamsImpl(
            TransitProtos.Navigation proto,
            Transport options,
            boolean hasUncertainFromPoint,
            long creationTimeMillis,
            int numRetriesAttempted,
            ResponseCallback<TransitProtos.Navigation, TransitProtos.Directions> callback) {
        this.proto = proto;
        this.options = options;
        this.hasUncertainFromPoint = hasUncertainFromPoint;
        this.creationTimeMillis = creationTimeMillis;
        this.numRetriesAttempted = numRetriesAttempted;
        this.callback = callback;
    }

    public RequestParamsImpl(
            TransitProtos.Navigation proto,
            Transport options,
            boolean hasUncertainFromPoint,
            long creationTimeMillis,
            int numRetriesAttempted,
            ResponseCallback callback,
            byte marker) {
        this(proto, options, hasUncertainFromPoint, creationTimeMillis, numRetriesAttempted, callback);
    }

    @Override
    public final RequestParamsBuilder toBuilder() {
        return new RequestParamsImplBuilder(this);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any RequestParams implementation and compares through its getters, so equality
        // depends on values rather than on the concrete class. proto, options and callback must be
        // non-null, here and in hashCode, because both methods dereference them directly.
        if (o instanceof DirectionsDataExchange.RequestParams) {
            DirectionsDataExchange.RequestParams that = (DirectionsDataExchange.RequestParams) o;
            if (proto.equals(that.getProto())
                    && options.equals(that.getOptions())
                    && hasUncertainFromPoint == that.hasUncertainFromPoint()
                    && creationTimeMillis == that.getCreationTimeMillis()
                    && numRetriesAttempted == that.getNumRetriesAttempted()
                    && callback.equals(that.getCallback())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is mixed in with xor and the multiplier 1000003, which is also the seed
        // 0xf4243. The boolean contributes 1231 for true and 1237 for false.
        int h = (((proto.hashCode() ^ 0xf4243) * 1000003 ^ options.hashCode()) * 1000003
                ^ (hasUncertainFromPoint ? 1231 : 1237)) * 1000003;
        long time = creationTimeMillis;
        // The long is folded to 32 bits by xoring its two halves: 0x100000002 gives 0x100000002 ^
        // 0x1 = 0x100000003, which casts to 3.
        return ((h ^ (int) (time ^ time >>> 32)) * 1000003 ^ numRetriesAttempted) * 1000003
                ^ callback.hashCode();
    }

    @Override
    public final String toString() {
        // String.valueOf keeps toString from failing when a field is null.
        String protoString = String.valueOf(proto);
        String optionsString = String.valueOf(options);
        String callbackString = String.valueOf(callback);
        return new StringBuilder("Request{proto=")
                .append(protoString)
                .append(", options=")
                .append(optionsString)
                .append(", hasUncertainFromPoint=")
                .append(hasUncertainFromPoint)
                .append(", creationTimeMillis=")
                .append(creationTimeMillis)
                .append(", numRetriesAttempted=")
                .append(numRetriesAttempted)
                .append(", callback=")
                .append(callbackString)
                .append("}")
                .toString();
    }

    /**
     * Starts at 0 from RequestParams.builder(). shouldRetry lets a non-terminal failure retry
     * while this is 0 or 1, so at most two retries follow the first attempt.
     */
    @Override
    public final int getNumRetriesAttempted() {
        return numRetriesAttempted;
    }

    @Override
    public final long getCreationTimeMillis() {
        return creationTimeMillis;
    }

    @Override
    public final ResponseCallback<TransitProtos.Navigation, TransitProtos.Directions> getCallback() {
        return callback;
    }

    @Override
    public final Transport getOptions() {
        return options;
    }

    @Override
    public final TransitProtos.Navigation getProto() {
        return proto;
    }

    @Override
    public final boolean hasUncertainFromPoint() {
        return hasUncertainFromPoint;
    }
}
