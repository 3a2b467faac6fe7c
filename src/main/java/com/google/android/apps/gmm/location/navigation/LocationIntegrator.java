/*
 * Connects the location pipeline to a native integrator. Route changes and observations are
 * forwarded into it. getLocation asks it for a result at a timestamp, turns that into a
 * NavLocation builder, logs the result's metrics and applies its audience state. The route last
 * handed over in setRoute is kept so that each built location is paired with the route the
 * integrator was given.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.aai.d;
import com.google.android.libraries.navigation.internal.message.ae_2;
import com.google.android.libraries.navigation.internal.message.ap_2;
import com.google.android.libraries.navigation.internal.message.bd_2;
import com.google.android.libraries.navigation.internal.features.EventSink;
import com.google.android.libraries.navigation.internal.events.ConfigProvider;
import com.google.android.libraries.navigation.internal.holders.StringHolder;
import com.google.android.libraries.navigation.internal.geometry.NavigationStateProto;
import com.google.android.libraries.navigation.internal.logging.LogUtil;
import com.google.android.libraries.navigation.internal.ni.ConfigurableMetricSink;
import com.google.android.libraries.navigation.internal.navlocation.NavLocation;
import com.google.android.libraries.navigation.internal.observation.Observation;
import com.google.android.libraries.navigation.internal.params.NavConfig;
import com.google.android.libraries.navigation.internal.routing3.Route;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;
import com.google.android.libraries.navigation.internal.time.Clock;
import com.google.android.libraries.navigation.internal.travel.NavigationSettings;

public class LocationIntegrator implements LocationProcessor {
    private static final d LOGGER = d.a("com/google/android/apps/gmm/location/navigation/bg");
    private final Clock clock;
    private final ConfigurableMetricSink metricSink;
    private final StringHolder<String> audiences = new StringHolder<>();
    private final ConfigProvider configProvider;
    /**
     * Every method except getLocation checks that this is non-null and initialized before using
     * it.
     */
    private final LocationIntegratorJni.Impl integrator;
    /**
     * Starts as Route.EMPTY and goes back to it on clear. getLocation reads it when building each
     * location.
     */
    private Route currentRoute = Route.EMPTY;

    public LocationIntegrator(Clock clock, ConfigurableMetricSink metricSink, ConfigProvider configProvider, LocationIntegratorJni.Impl integrator) {
        this.clock = clock;
        this.metricSink = metricSink;
        this.integrator = integrator;
        this.configProvider = configProvider;
    }

    public LocationIntegrator(Clock clock, ConfigurableMetricSink metricSink, ConfigProvider configProvider, EventSink eventSink, NavigationSettings travelMode, byte[] extraConfig, SnappingTracer snappingTracer) {
        // Integrator params come from the event sink and fall back to NavConfig.DEFAULT when they
        // are null. The third argument is true for every travel mode except WALK. A missing
        // snapping tracer passes handle 0.
        this(clock, metricSink, configProvider, new LocationIntegratorJni.Impl(snappingTracer != null ? snappingTracer.getHandle() : 0, (eventSink.config.integratorParams == null ? NavConfig.DEFAULT : eventSink.config.integratorParams).o(), travelMode != NavigationSettings.WALK, true, extraConfig));
    }

    @Override
    public final void clear() {
        // The route is reset even when the integrator is absent or uninitialized, so a later
        // getLocation does not pair results with the old route.
        this.currentRoute = Route.EMPTY;
        if (this.integrator != null) {
            if (this.integrator.isInitialized()) {
                this.integrator.clear();
            }
        }
    }

    @Override
    public final void flush() {
        ExecutorHook.LOCATION_DISPATCHER.enforce(true);
        if (this.integrator != null) {
            if (this.integrator.isInitialized()) {
                this.integrator.flush();
            }
        }
    }

    @Override
    public final long getSnapDuration() {
        ExecutorHook.LOCATION_DISPATCHER.enforce(true);
        // Yields 0 when there is no initialized integrator.
        long result = this.integrator != null && this.integrator.isInitialized() ? this.integrator.getSnapDuration() : 0;
        return result;
    }

    @Override
    public final void observe(Observation observation) {
        ExecutorHook.LOCATION_DISPATCHER.enforce(true);
        if (this.integrator != null && this.integrator.isInitialized()) {
            // The observation dispatches itself onto the integrator. Observations that arrive
            // before initialization are dropped.
            observation.dispatch(this.integrator);
        }
    }

    @Override
    public final void release() {
        if (this.integrator != null) {
            if (this.integrator.isInitialized()) {
                this.integrator.release();
            }
        }
    }

    @Override
    public void onRouteChanged(long timestamp, RouteSnapshot snapshot) {
        if (this.integrator != null && this.integrator.isInitialized()) {
            this.integrator.updateRoute(timestamp, snapshot.o());
        }
    }

    @Override
    public void setRoute(long timestamp, Route route) {
        if (this.integrator != null && this.integrator.isInitialized()) {
            // The route is stored only when it is actually handed to the integrator, which keeps
            // currentRoute in step with what the integrator was given.
            this.currentRoute = route;
            this.integrator.setRoute(timestamp, InertialsUtil.toProto(route, false).o());
        }
    }

    @Override
    public NavLocation.Builder getLocation(long timestamp) {
        az.a(this.integrator);
        byte[] bytes = this.integrator.computeResult(timestamp);
        NavigationStateProto message;
        try {
            ae_2 extensionRegistry = ae_2.a();
            message = ap_2.a(NavigationStateProto.DEFAULT_INSTANCE, bytes, extensionRegistry);
        }
        catch (bd_2 e) {
            // When bd_2 is thrown, the error is logged and null is returned, so callers must
            // handle a null builder. No metrics or audiences are applied on that call.
            LogUtil.logFormatted("Failed to parse LocationIntegratorResultProto %s", new Object[]{e});
            return null;
        }
        NavLocation.Builder builder = InertialsUtil.buildLocation(this.clock, message, this.currentRoute, timestamp);
        InertialsUtil.logMetrics(this.metricSink, message.metrics);
        // Audience state is applied at the current clock time, not at the requested timestamp.
        InertialsUtil.applyAudiences(this.configProvider, message.audienceState, this.audiences, this.clock.now());
        return builder;
    }

    @Override
    public final void onStop() {
    }
}
