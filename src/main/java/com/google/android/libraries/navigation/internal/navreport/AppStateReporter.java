/*
 * Builds app-state diagnostic events from optional parts supplied at construction. The
 * ResponseProto overload tags the event with the appStateReport metric code inside a
 * ParkingDetails message. The NavigationOptions overload merges every non-null part into the
 * existing DiagnosticsReport. When the enabled flag is true and an AppEvent is present, it also
 * sets an AppStateProto carrying that event's number. Both overloads call the superclass first and
 * then write into the caller's builder, and both are synchronized on the instance; the private
 * fillReport helper is reached only from the NavigationOptions overload.
 */
package com.google.android.libraries.navigation.internal.navreport;

import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.clientlogs.AppStateProto;
import com.google.android.libraries.navigation.internal.clientlogs.BatteryInfo;
import com.google.android.libraries.navigation.internal.route.ClientCounters;
import com.google.android.libraries.navigation.internal.route.ClientSession;
import com.google.android.libraries.navigation.internal.route.DiagnosticsReport;
import com.google.android.libraries.navigation.internal.clientlogs.LogInfo;
import com.google.android.libraries.navigation.internal.route.NavigationOptions;
import com.google.android.libraries.navigation.internal.clientlogs.NetworkInfo;
import com.google.android.libraries.navigation.internal.route.RouteStyle;
import com.google.android.libraries.navigation.internal.clientlogs.SessionInfo;
import com.google.android.libraries.navigation.internal.clientlogs.SystemInfo;
import com.google.android.libraries.navigation.internal.clock.Clock2;
import com.google.android.libraries.navigation.internal.places.ParkingDetails;
import com.google.android.libraries.navigation.internal.eventlogs.AppEvent;
import com.google.android.libraries.navigation.internal.navconfig2.ResponseProto;
import com.google.android.libraries.navigation.internal.clientinfo.MetricCodes;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;

public final class AppStateReporter extends ClientEventBuilder {

    /**
     * When false, fillEvent(NavigationOptions.Builder) does not add the AppStateProto, although
     * the event still sets reportType in the diagnostics through fillReport.
     */
    private final boolean eventEnabled;

    /**
     * Any of these fields may be null; fillReport copies only the non-null ones, so a null leaves
     * the matching diagnostics field as it was.
     */
    private final AppEvent event;
    private final ClientCounters mode;
    private final NetworkInfo detour;
    private final LogInfo rerouting;
    private final SessionInfo navigationSession;
    private final SystemInfo reportData;
    private final BatteryInfo routeSummary;
    private final RouteStyle progress;

    /**
     * The superclass fill runs first, so the parkingDetails set below is written on top of
     * whatever it put into builder.
     */
    @Override // com.google.android.libraries.navigation.internal.navreport.ClientEventBuilder
    public final synchronized void fillEvent(ResponseProto.Builder builder) {
        super.fillEvent(builder);
        // The metric code goes into the capacity field of a fresh ParkingDetails, and has-bit 0x40
        // is set so the value counts as present even when it is zero.
        GeneratedMessageLite.Builder builder2 = createBuilder();
        int value = MetricCodes.appStateReport.value;
        // This mutability check before writing to an instance recurs before every write to a
        // builder in these classes.
        if (!builder2.instance.isMutable()) {
            builder2.r();
        }
        ParkingDetails parkingDetails = (ParkingDetails) builder2.instance;
        parkingDetails.bitField |= 0x40;
        parkingDetails.capacity = value;
        if (!builder.instance.isMutable()) {
            builder.r();
        }
        ResponseProto responseProto = (ResponseProto) builder.instance;
        ParkingDetails parkingDetails2 = (ParkingDetails) ((GeneratedMessageLite) builder2.p());
        // getClass() throws NullPointerException if the built message is null, before anything is
        // stored on the response.
        parkingDetails2.getClass();
        responseProto.parkingDetails = parkingDetails2;
        // Bit 4 marks parkingDetails as set; any parkingDetails already on the response is
        // replaced, not merged.
        responseProto.bitField |= 4;
    }

    /**
     * Parameters are not stored in field order: routeStyle goes to progress, batteryInfo to
     * routeSummary, logInfo to rerouting, and z becomes eventEnabled. The clock is used only to
     * obtain the client info source for the superclass.
     */
    public AppStateReporter(Clock2 clock2, AppEvent appEvent, ClientCounters clientCounters, NetworkInfo networkInfo, LogInfo logInfo, SessionInfo sessionInfo, SystemInfo systemInfo, BatteryInfo batteryInfo, RouteStyle routeStyle, boolean z, at<ClientSession> optional) {
        super(clock2.getClientInfoSource(), optional);
        this.event = appEvent;
        this.progress = routeStyle;
        this.mode = clientCounters;
        this.detour = networkInfo;
        this.rerouting = logInfo;
        this.navigationSession = sessionInfo;
        this.reportData = systemInfo;
        this.routeSummary = batteryInfo;
        this.eventEnabled = z;
    }

    /**
     * Copies each non-null part into builder, each with its own has-bit: reportType 1, counters 2,
     * sessionInfo 4, deviceInfo 8, systemInfo 64, batteryInfo 256, networkInfo 4096, logInfo
     * 16384. A null part leaves the existing value untouched, so data merged in by the caller
     * survives. Being synchronized is harmless when called from fillEvent, because Java monitors
     * are reentrant.
     */
    private final synchronized void fillReport(DiagnosticsReport.Builder builder) {
        AppEvent appEvent = this.event;
        if (appEvent != null) {
            // Only the event's enum number is stored in reportType, not the event object.
            int number = az.a(appEvent).number;
            if (!builder.instance.isMutable()) {
                builder.r();
            }
            DiagnosticsReport diagnosticsReport = (DiagnosticsReport) builder.instance;
            diagnosticsReport.reportType = number;
            diagnosticsReport.bitField |= 1;
        }
        ClientCounters clientCounters = this.mode;
        if (clientCounters != null) {
            ClientCounters convert = az.a(clientCounters);
            if (!builder.instance.isMutable()) {
                builder.r();
            }
            DiagnosticsReport diagnosticsReport2 = (DiagnosticsReport) builder.instance;
            convert.getClass();
            diagnosticsReport2.counters = convert;
            diagnosticsReport2.bitField |= 2;
        }
        NetworkInfo networkInfo = this.detour;
        if (networkInfo != null) {
            NetworkInfo convert2 = az.a(networkInfo);
            if (!builder.instance.isMutable()) {
                builder.r();
            }
            DiagnosticsReport diagnosticsReport3 = (DiagnosticsReport) builder.instance;
            convert2.getClass();
            diagnosticsReport3.networkInfo = convert2;
            diagnosticsReport3.bitField |= 4096;
        }
        LogInfo logInfo = this.rerouting;
        if (logInfo != null) {
            LogInfo convert3 = az.a(logInfo);
            if (!builder.instance.isMutable()) {
                builder.r();
            }
            DiagnosticsReport diagnosticsReport4 = (DiagnosticsReport) builder.instance;
            convert3.getClass();
            diagnosticsReport4.logInfo = convert3;
            diagnosticsReport4.bitField |= 16384;
        }
        SessionInfo sessionInfo = this.navigationSession;
        if (sessionInfo != null) {
            SessionInfo convert4 = az.a(sessionInfo);
            if (!builder.instance.isMutable()) {
                builder.r();
            }
            DiagnosticsReport diagnosticsReport5 = (DiagnosticsReport) builder.instance;
            convert4.getClass();
            diagnosticsReport5.sessionInfo = convert4;
            diagnosticsReport5.bitField |= 4;
        }
        SystemInfo systemInfo = this.reportData;
        if (systemInfo != null) {
            SystemInfo convert5 = az.a(systemInfo);
            if (!builder.instance.isMutable()) {
                builder.r();
            }
            DiagnosticsReport diagnosticsReport6 = (DiagnosticsReport) builder.instance;
            convert5.getClass();
            diagnosticsReport6.systemInfo = convert5;
            diagnosticsReport6.bitField |= 64;
        }
        BatteryInfo batteryInfo = this.routeSummary;
        if (batteryInfo != null) {
            BatteryInfo convert6 = az.a(batteryInfo);
            if (!builder.instance.isMutable()) {
                builder.r();
            }
            DiagnosticsReport diagnosticsReport7 = (DiagnosticsReport) builder.instance;
            convert6.getClass();
            diagnosticsReport7.batteryInfo = convert6;
            diagnosticsReport7.bitField |= 256;
        }
        RouteStyle routeStyle = this.progress;
        if (routeStyle != null) {
            RouteStyle convert7 = az.a(routeStyle);
            if (!builder.instance.isMutable()) {
                builder.r();
            }
            DiagnosticsReport diagnosticsReport8 = (DiagnosticsReport) builder.instance;
            convert7.getClass();
            // The RouteStyle value is written into the deviceInfo field, with has-bit 8.
            diagnosticsReport8.deviceInfo = convert7;
            diagnosticsReport8.bitField |= 8;
        }
    }

    @Override // com.google.android.libraries.navigation.internal.navreport.ClientEventBuilder
    public final synchronized void fillEvent(NavigationOptions.Builder builder) {
        super.fillEvent(builder);
        // A missing diagnostics message falls back to the default instance, so the merge below
        // starts from an empty report rather than null.
        DiagnosticsReport diagnostics = ((NavigationOptions) builder.instance).diagnostics;
        if (diagnostics == null) {
            diagnostics = DiagnosticsReport.DEFAULT_INSTANCE;
        }
        // A new builder is created and the current diagnostics merged into it, so fillReport adds
        // to the fields already on builder rather than discarding them.
        DiagnosticsReport.Builder builder2 = (DiagnosticsReport.Builder) diagnostics.dynamicMethod(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER, null);
        DiagnosticsReport.Builder builder3 = (DiagnosticsReport.Builder) builder2.mergeFrom(diagnostics);
        fillReport(builder3);
        if (!builder.instance.isMutable()) {
            builder.r();
        }
        NavigationOptions navigationOptions = (NavigationOptions) builder.instance;
        DiagnosticsReport diagnosticsReport = (DiagnosticsReport) ((GeneratedMessageLite) builder3.p());
        diagnosticsReport.getClass();
        navigationOptions.diagnostics = diagnosticsReport;
        // Bit 0x80 marks diagnostics as present; the merged report replaces the previous one.
        navigationOptions.bitField |= 0x80;
        // appState is written only when the flag is on and an event exists; otherwise it keeps
        // whatever super.fillEvent or the caller set.
        if (this.eventEnabled) {
            AppEvent appEvent = this.event;
            if (appEvent != null) {
                AppStateProto.Builder builder4 = (AppStateProto.Builder) AppStateProto.DEFAULT_INSTANCE.q();
                // eventCode gets the same number that fillReport wrote to reportType, so the two
                // fields agree.
                int number = az.a(appEvent).number;
                if (!builder4.instance.isMutable()) {
                    builder4.r();
                }
                AppStateProto appStateProto = (AppStateProto) builder4.instance;
                appStateProto.eventCode = number;
                appStateProto.bitField |= 1;
                if (!builder.instance.isMutable()) {
                    builder.r();
                }
                NavigationOptions navigationOptions2 = (NavigationOptions) builder.instance;
                AppStateProto appStateProto2 = (AppStateProto) ((GeneratedMessageLite) builder4.p());
                appStateProto2.getClass();
                navigationOptions2.appState = appStateProto2;
                navigationOptions2.bitField |= 0x8000;
            }
        }
    }
}
