/*
 * Wraps a TrafficIncidentReport behind TrafficIncidentReportOrBuilder. The only way to build one
 * is create, which moves the given tracer down to child 28 before storing it. Each of the ten
 * getters then takes its own further child of that node and calls accept(context) on it, and only
 * then reads the same value from the wrapped report. l() forwards to the report without a tracer
 * call, and z_() always returns TrafficIncidentReport.DEFAULT_INSTANCE.
 */
package com.google.android.libraries.navigation.internal.placeevents;

import com.google.android.libraries.navigation.internal.features.EventListener;
import com.google.android.libraries.navigation.internal.features.TreeNode;
import com.google.android.libraries.navigation.internal.afo.cd_2;
import java.util.List;

/**
 * Delegates to a {@link TrafficIncidentReport}, reporting each field access to the tracer first.
 */
public final class TracingCapabilitiesWrapper implements TrafficIncidentReportOrBuilder {

    private final TrafficIncidentReport source;
    /**
     * Already child 28 of the node passed to create, so the getters' indexes are relative to that
     * child; e.g. getConfidence touches child 192 of child 28.
     */
    private final TreeNode tracer;
    private final EventListener context;

    @Override
    public final int getConfidence() {
        // The tracer call comes first, so if accept throws, the wrapped report is never read.
        tracer.getChild(192).accept(context);
        return source.getConfidence();
    }

    @Override
    public final int getMask() {
        tracer.getChild(165).accept(context);
        return source.getMask();
    }

    @Override
    public final TrafficIncidentReport.ReportDetails getDetails() {
        tracer.getChild(161).accept(context);
        return source.getDetails();
    }

    @Override
    public final TrafficIncidentReport.IncidentFilter getFilter() {
        tracer.getChild(142).accept(context);
        return source.getFilter();
    }

    @Override
    public final List<TrafficIncidentReport.Incident> getIncidentsList() {
        tracer.getChild(109).accept(context);
        return source.getIncidentsList();
    }

    @Override
    public final List<TrafficIncidentReport.Alert> getAlertsList() {
        tracer.getChild(189).accept(context);
        return source.getAlertsList();
    }

    @Override
    public final boolean isPublicVisible() {
        tracer.getChild(184).accept(context);
        return source.isPublicVisible();
    }

    @Override
    public final boolean isActive() {
        tracer.getChild(160).accept(context);
        return source.isActive();
    }

    @Override
    public final boolean isReliable() {
        tracer.getChild(190).accept(context);
        return source.isReliable();
    }

    @Override
    public final boolean isVerified() {
        tracer.getChild(117).accept(context);
        return source.isVerified();
    }

    private TracingCapabilitiesWrapper(TrafficIncidentReport delegate, TreeNode tracer,
            EventListener context) {
        this.source = delegate;
        this.tracer = tracer;
        this.context = context;
    }

    public static TrafficIncidentReportOrBuilder create(TrafficIncidentReport delegate,
            TreeNode tracer, EventListener context) {
        // The only way to obtain an instance, since the constructor is private; it calls
        // getChild(28) on tracer immediately, so tracer must be non-null here.
        return new TracingCapabilitiesWrapper(delegate, tracer.getChild(28), context);
    }

    @Override
    public final boolean l() {
        // Forwards without a tracer call, unlike the getters above.
        return source.l();
    }

    @Override
    public final cd_2 z_() {
        // Returns the report type's static default instance regardless of which report is wrapped.
        return TrafficIncidentReport.DEFAULT_INSTANCE;
    }
}
