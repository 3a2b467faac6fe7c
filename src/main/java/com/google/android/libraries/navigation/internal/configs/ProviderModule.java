/*
 * Builds the configuration values that the factories in this package return. Each static method
 * takes the options message as a Lazy, some take extra inputs, and each returns a newly built
 * config. Most build a fixed value with enabled set to false. Only createRenderConfig and
 * createIndoorConfig derive anything from their inputs, and createRequestConfig records the given
 * bf under the executor key.
 */
package com.google.android.libraries.navigation.internal.configs;

import com.google.android.libraries.navigation.internal.abh.bf;
import com.google.android.libraries.navigation.internal.agw.Lazy;
import com.google.android.libraries.navigation.internal.batterymetrics.BatteryConfigurations;
import com.google.android.libraries.navigation.internal.crash.DefaultSamplingConfigBuilder;
import metrics.crash.SamplingConfig;
import com.google.android.libraries.navigation.internal.crash.SamplingConfigBuilder;
import com.google.android.libraries.navigation.internal.detailsconfig.DetailsConfig;
import com.google.android.libraries.navigation.internal.elevation.ElevationConfig;
import com.google.android.libraries.navigation.internal.battery.BatteryEnablement;
import com.google.android.libraries.navigation.internal.indoor.IndoorConfig;
import com.google.android.libraries.navigation.internal.mapconfig.MapConfig;
import com.google.android.libraries.navigation.internal.mapoptions.MapOptions;
import com.google.android.libraries.navigation.internal.metrics.MetricsKeys;
import com.google.android.libraries.navigation.internal.metrics.MetricsOptions;
import com.google.android.libraries.navigation.internal.placeevents.BooleanOptionsMessage;
import com.google.android.libraries.navigation.internal.placeevents.ClientConfig;
import com.google.android.libraries.navigation.internal.render.RenderConfig;
import com.google.android.libraries.navigation.internal.render.RenderOption;

import java.util.Objects;

public class ProviderModule {
    public static MetricsOptions createRequestConfig(bf executor) {
        return MetricsOptions.builder().put(MetricsKeys.EXECUTOR, executor).build();
    }

    public static MapOptions createMapOptions(Lazy<BooleanOptionsMessage> flags) {
        return MapOptions.builder().setEnabled(false).build();
    }

    public static MapConfig createMapConfig(Lazy<BooleanOptionsMessage> flags) {
        return MapConfig.builder().setEnabled(false).setAlwaysOn(true).build();
    }

    public static RenderConfig createRenderConfig(Lazy<BooleanOptionsMessage> flags) {
        // Resolving the Lazy here means that building a render config forces the options message
        // to be produced.
        BooleanOptionsMessage options = flags.a();
        // The inner render option is enabled only when optionK and optionL are both true; for
        // example, true and false gives false. The outer RenderConfig is built with enabled false
        // in every case.
        return RenderConfig.builder().setEnabled(false).setRenderOption(RenderOption.builder().setEnabled(options.optionK && options.optionL).useDefaults().build()).build();
    }

    public static DetailsConfig createDetailsConfig(Lazy<BooleanOptionsMessage> flags) {
        return DetailsConfig.builder().setEnabled(false).build();
    }

    public static ElevationConfig createElevationConfig(Lazy<BooleanOptionsMessage> flags) {
        return ElevationConfig.builder().setEnabled(false).build();
    }

    public static BatteryConfigurations createFeatureConfig(Lazy<BooleanOptionsMessage> flags) {
        return BatteryConfigurations.builder().setEnabled(false).build();
    }

    public static SamplingConfig createRenderOptions(Lazy<BooleanOptionsMessage> flags, MetricExtensionProvider requestProvider) {
        SamplingConfigBuilder builder = SamplingConfig.builder();
        BatteryEnablement enablement = BatteryEnablement.fromBoolean(false);
        // The cast requires SamplingConfig.builder() to return a DefaultSamplingConfigBuilder; any
        // other builder type throws ClassCastException here.
        DefaultSamplingConfigBuilder defaultBuilder = (DefaultSamplingConfigBuilder) builder;
        // If fromBoolean returns null, this check fails with the message "Null enablement" before
        // the field is assigned.
        Objects.requireNonNull(enablement, "Null enablement");
        defaultBuilder.enablement = enablement;
        return builder.build();
    }

    public static IndoorConfig createIndoorConfig(Lazy<BooleanOptionsMessage> flags, Lazy<ClientConfig> clientConfig) {
        // true ^ x negates x: indoorDisabled false gives indoor enabled true, and true gives
        // false. The client config Lazy is resolved here, while the options Lazy is not.
        return IndoorConfig.builder().setIndoorEnabled(true ^ clientConfig.a().indoorDisabled).setEnabled(false).build();
    }
}
