/*
 * Records map metric events through the MapMetricsRecorder interface. It keeps a logging-config
 * provider, a lazily resolved options message and a WidthUtil provider, all passed to its
 * constructor. Ending an event hands it to dispatch with a null metric extension. cancel is
 * synchronized on the instance.
 */
package com.google.android.libraries.navigation.internal.maps;

import com.google.android.libraries.navigation.internal.aai.d;
import com.google.android.libraries.navigation.internal.agw.Lazy;
import com.google.android.libraries.navigation.internal.aht.Provider;
import com.google.android.libraries.navigation.internal.clock.Clock2;
import com.google.android.libraries.navigation.internal.diagnostics.MetricProto;
import com.google.android.libraries.navigation.internal.mapmetrics.MapMetricsRecorder;
import com.google.android.libraries.navigation.internal.mapsettings.MapSettings;
import com.google.android.libraries.navigation.internal.metrics.MetricEvent;
import com.google.android.libraries.navigation.internal.metrics.WidthUtil;
import com.google.android.libraries.navigation.internal.navconfig2.LoggingConfig;
import com.google.android.libraries.navigation.internal.placeevents.BooleanOptionsMessage;

import java.util.concurrent.ConcurrentHashMap;

public class MapController2 implements MapMetricsRecorder {
    private static final d logger = d.a("com/google/android/libraries/navigation/internal/nm/c");
    private final Provider<LoggingConfig> flagsProvider;
    private final Lazy<BooleanOptionsMessage> settingsProvider;
    private final Provider<WidthUtil> viewProvider;

    public MapController2(Provider<WidthUtil> view, Lazy<BooleanOptionsMessage> settings, Provider<LoggingConfig> flags, Clock2 clock) {
        new ConcurrentHashMap();
        // settings is stored as the Lazy itself, so the options message is produced only when
        // something resolves it.
        this.settingsProvider = settings;
        this.flagsProvider = flags;
        this.viewProvider = view;
    }

    private void dispatch(MetricEvent event, MetricProto.MetricExtension metric) {
    }

    @Override
    public final void begin(MetricEvent event) {
    }

    @Override
    public final void applySettings(MapSettings settings) {
    }

    @Override
    public final void end(MetricEvent event) {
        // No metric extension is passed at end, so dispatch receives null for it.
        dispatch(event, null);
    }

    @Override
    public final synchronized void cancel(MetricEvent event) {
    }
}
