/*
 * Declares the CLIENT_TELEMETRY feature at version 1 and a one-element array holding that same
 * instance.
 */
package app.signin;

import com.google.android.gms.common.Feature;

public final class TelemetryFeatures {
    public static final Feature clientTelemetryFeature;
    public static final Feature[] features;

    static {
        Feature feature;
        clientTelemetryFeature = feature = new Feature("CLIENT_TELEMETRY", 1L);
        features = new Feature[]{feature};
    }
}
