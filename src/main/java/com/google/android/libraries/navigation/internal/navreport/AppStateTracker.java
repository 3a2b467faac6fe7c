/*
 * Reports a single app lifecycle event held as an AppStateProto. For NavigationOptions, it always
 * sets appState to that proto. When counters were supplied, it also merges a DiagnosticsReport
 * holding those counters and the event number as reportType. For ResponseProto, it looks the event
 * up in a fixed event-to-metric table and writes the metric value into a ParkingDetails message;
 * an event with no table entry adds nothing. An eventCode with no matching AppEvent constant is
 * treated as APP_STARTED_COLD throughout.
 */
package com.google.android.libraries.navigation.internal.navreport;

import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.aag.dt;
import com.google.android.libraries.navigation.internal.aag.dv;
import com.google.android.libraries.navigation.internal.clientlogs.AppStateProto;
import com.google.android.libraries.navigation.internal.route.ClientCounters;
import com.google.android.libraries.navigation.internal.route.ClientSession;
import com.google.android.libraries.navigation.internal.route.DiagnosticsReport;
import com.google.android.libraries.navigation.internal.route.NavigationOptions;
import com.google.android.libraries.navigation.internal.clock.Clock2;
import com.google.android.libraries.navigation.internal.places.ParkingDetails;
import com.google.android.libraries.navigation.internal.eventlogs.AppEvent;
import com.google.android.libraries.navigation.internal.navconfig2.ResponseProto;
import com.google.android.libraries.navigation.internal.clientinfo.MeasureUnit2;
import com.google.android.libraries.navigation.internal.clientinfo.MetricCodes;
import com.google.android.libraries.navigation.internal.clientinfo.Typed;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;

public final class AppStateTracker extends ClientEventBuilder {

    // Metric reported for each app event.
    private static final dt<AppEvent, MeasureUnit2> EVENT_METRICS = new dv<AppEvent, MeasureUnit2>().a(AppEvent.APP_STARTED_COLD, MetricCodes.appStartedCold).a(AppEvent.APP_STARTED_HOT, MetricCodes.appStartedHot).a(AppEvent.APP_BACKGROUNDED, MetricCodes.appBackgrounded).a(AppEvent.APP_CRASHED, MetricCodes.appCrashed).a(AppEvent.EXTERNAL_INVOCATION_STARTED, MetricCodes.externalInvocationStarted).a(AppEvent.EXTERNAL_INVOCATION_COMPLETED, MetricCodes.externalInvocationCompleted).a(AppEvent.PROJECTED_APP_STARTED_COLD, MetricCodes.projectedAppStartedCold).a(AppEvent.PROJECTED_APP_STARTED_HOT, MetricCodes.projectedAppStartedHot).a(AppEvent.PROJECTED_APP_BACKGROUNDED, MetricCodes.projectedAppBackgrounded).a(AppEvent.VANAGON_MODE_STARTED, Typed.vanagonModeStarted).a(AppEvent.VANAGON_MODE_ENDED, Typed.vanagonModeEnded).a(AppEvent.WIDGET_STARTED, Typed.widgetStarted).a(AppEvent.RUNNING, MetricCodes.running).c();

    /**
     * Must be non-null: fillEvent stores it after getClass(), and isCrashed and the ResponseProto
     * path read its fields directly.
     */
    private final AppStateProto event;
    /**
     * Optional; when null, fillEvent(NavigationOptions.Builder) leaves diagnostics untouched and
     * sets only appState.
     */
    private final ClientCounters mode;

    public AppStateTracker(Clock2 clock2, AppStateProto appStateProto, at<ClientSession> optional, ClientCounters clientCounters) {
        super(clock2.getClientInfoSource(), optional);
        this.event = appStateProto;
        this.mode = clientCounters;
    }

    @Override // com.google.android.libraries.navigation.internal.navreport.ClientEventBuilder
    public final synchronized void fillEvent(NavigationOptions.Builder builder) {
        super.fillEvent(builder);
        AppStateProto appStateProto = this.event;
        if (!builder.instance.isMutable()) {
            builder.r();
        }
        NavigationOptions navigationOptions = (NavigationOptions) builder.instance;
        appStateProto.getClass();
        // The stored proto is set as it is, replacing any appState already on builder.
        navigationOptions.appState = appStateProto;
        navigationOptions.bitField |= 0x8000;
        if (this.mode != null) {
            // Existing diagnostics, or the default instance when absent, are merged into a new
            // builder, so only counters and reportType change.
            DiagnosticsReport diagnostics = ((NavigationOptions) builder.instance).diagnostics;
            if (diagnostics == null) {
                diagnostics = DiagnosticsReport.DEFAULT_INSTANCE;
            }
            DiagnosticsReport.Builder builder2 = (DiagnosticsReport.Builder) diagnostics.dynamicMethod(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER, null);
            DiagnosticsReport.Builder builder3 = (DiagnosticsReport.Builder) builder2.mergeFrom(diagnostics);
            ClientCounters convert = az.a(this.mode);
            if (!builder3.instance.isMutable()) {
                builder3.r();
            }
            DiagnosticsReport diagnosticsReport = (DiagnosticsReport) builder3.instance;
            convert.getClass();
            diagnosticsReport.counters = convert;
            diagnosticsReport.bitField |= 2;
            // The APP_STARTED_COLD fallback applies here as well. For example, an eventCode with
            // no matching constant yields reportType equal to APP_STARTED_COLD's number.
            AppEvent convert2 = AppEvent.forNumber(this.event.eventCode);
            if (convert2 == null) {
                convert2 = AppEvent.APP_STARTED_COLD;
            }
            if (!builder3.instance.isMutable()) {
                builder3.r();
            }
            DiagnosticsReport diagnosticsReport2 = (DiagnosticsReport) builder3.instance;
            diagnosticsReport2.reportType = convert2.number;
            diagnosticsReport2.bitField |= 1;
            if (!builder.instance.isMutable()) {
                builder.r();
            }
            NavigationOptions navigationOptions2 = (NavigationOptions) builder.instance;
            DiagnosticsReport diagnosticsReport3 = (DiagnosticsReport) ((GeneratedMessageLite) builder3.p());
            diagnosticsReport3.getClass();
            navigationOptions2.diagnostics = diagnosticsReport3;
            navigationOptions2.bitField |= 0x80;
        }
    }

    @Override // com.google.android.libraries.navigation.internal.navreport.ClientEventBuilder
    public final boolean isCrashed() {
        // Returns true only when eventCode maps to APP_CRASHED; an unknown code becomes
        // APP_STARTED_COLD and so returns false.
        AppEvent convert = AppEvent.forNumber(this.event.eventCode);
        if (convert == null) {
            convert = AppEvent.APP_STARTED_COLD;
        }
        return convert == AppEvent.APP_CRASHED;
    }

    @Override // com.google.android.libraries.navigation.internal.navreport.ClientEventBuilder
    public final synchronized void fillEvent(ResponseProto.Builder builder) {
        super.fillEvent(builder);
        AppStateProto appStateProto = this.event;
        // Bit 1 is eventCode's has-bit; without it no metric is written, even though the
        // NavigationOptions path still reads the code.
        if ((appStateProto.bitField & 1) != 0) {
            AppEvent appEvent = AppEvent.forNumber(appStateProto.eventCode);
            // Because of the same fallback, an unknown code reports appStartedCold's metric. An
            // event missing from EVENT_METRICS returns null and skips the write entirely.
            MeasureUnit2 measureUnit2 = EVENT_METRICS.get(appEvent == null ? AppEvent.APP_STARTED_COLD : appEvent);
            if (measureUnit2 != null) {
                GeneratedMessageLite.Builder builder2 = createBuilder();
                int value = measureUnit2.value;
                if (!builder2.instance.isMutable()) {
                    builder2.r();
                }
                ParkingDetails parkingDetails = (ParkingDetails) builder2.instance;
                parkingDetails.bitField |= 0x40;
                // The metric value is stored in capacity with has-bit 0x40, the same layout
                // AppStateReporter uses for its fixed code.
                parkingDetails.capacity = value;
                if (!builder.instance.isMutable()) {
                    builder.r();
                }
                ResponseProto responseProto = (ResponseProto) builder.instance;
                ParkingDetails parkingDetails2 = (ParkingDetails) ((GeneratedMessageLite) builder2.p());
                parkingDetails2.getClass();
                responseProto.parkingDetails = parkingDetails2;
                // Replaces any parkingDetails on the response; bit 4 marks it as present.
                responseProto.bitField |= 4;
            }
        }
    }
}
