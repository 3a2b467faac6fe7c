package com.google.android.libraries.navigation.internal.location;

import com.google.android.libraries.navigation.internal.ni.ConfigurableMetricSink;

/** A feature that can be started in a provider mode and stopped again. */
public interface Feature2 {

    /** Which location providers the feature may use. */
    enum ProviderMode {

        /**
         * Constant order fixes ordinal values, so reordering changes ordinal() and compareTo
         * results for code relying on them.
         */
        PASSIVE,
        GPS,
        GPS_AND_NETWORK
    }

    /** Stops the feature. */
    void stop();

    /** Starts the feature in the given provider mode. */
    void start(ProviderMode providerMode);

    /** Starts the feature in the given provider mode with the given metric sink. */
    void startWithCallback(
            ProviderMode providerMode, ConfigurableMetricSink configurableMetricSink);

    /** Returns true if the feature is active. */
    boolean isActive();
}
