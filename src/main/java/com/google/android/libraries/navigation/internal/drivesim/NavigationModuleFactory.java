/*
 * Assembles a NavEventHandler from twenty-eight injected providers. The static create(Provider...)
 * only stores the providers. Each get() resolves twenty-five of them on the spot and wraps the
 * EventSource, NavigationResources and TripDataStore providers in DoubleCheck.lazy instead of
 * calling them. It then hands all twenty-eight values to a private static helper that calls the
 * NavEventHandler constructor. The IncidentRateLimiter value travels through that helper as a
 * plain Object and is cast back just before construction.
 */
package com.google.android.libraries.navigation.internal.drivesim;

import android.app.Application;

import com.google.android.libraries.navigation.internal.agw.Lazy;
import com.google.android.libraries.navigation.internal.agx.DoubleCheck;
import com.google.android.libraries.navigation.internal.agx.Factory;
import com.google.android.libraries.navigation.internal.aht.Provider;
import com.google.android.libraries.navigation.internal.clock.Clock2;
import com.google.android.libraries.navigation.internal.config.ConfigProvider;
import com.google.android.libraries.navigation.internal.features.EventSink;
import com.google.android.libraries.navigation.internal.features.FeatureQuery;
import com.google.android.libraries.navigation.internal.guidanceaudio.GuidanceRouteHandler;
import com.google.android.libraries.navigation.internal.ms.PropertyHelper;
import com.google.android.libraries.navigation.internal.routingresults.RouteRequester;
import com.google.android.libraries.navigation.internal.resources.NavigationResources;
import com.google.android.libraries.navigation.internal.services.ServiceHost;
import com.google.android.libraries.navigation.internal.guidance.NavigationSession;
import com.google.android.libraries.navigation.internal.settings.ClientFactory;
import com.google.android.libraries.navigation.internal.ni.ConfigurableMetricSink;
import com.google.android.libraries.navigation.internal.styles2.StyleProvider;
import com.google.android.libraries.navigation.internal.threading.ExecutorSource;
import com.google.android.libraries.navigation.internal.tracking.ActivityTracker;
import com.google.android.libraries.navigation.internal.tracking.EventSource;
import com.google.android.libraries.navigation.internal.trip.RouteOptionsUpdater;
import com.google.android.libraries.navigation.internal.trip.RouteReachability;
import com.google.android.libraries.navigation.internal.tripdata.TripDataStore;

/**
 * Holds only provider references, set once in the constructor. Instances built by get() share
 * nothing through this object except what the providers themselves return.
 */
public final class NavigationModuleFactory implements Factory {
    private final Provider<Application> applicationProvider;
    private final Provider<EventSource> eventProvider;
    private final Provider<NavigationResources> resourcesProvider;
    private final Provider<GuidanceRouteHandler> routeHandlerProvider;
    /**
     * Go by the type parameter rather than the name: this field yields a ConfigurableMetricSink,
     * coreProvider a ConfigProvider, stateProvider a RouteEventScheduler, locationProvider an
     * ActivityTracker, listenerProvider a NavigationSession, receiverProvider a ReceiverRegistry
     * and sensorProvider a GuidanceStateManager.
     */
    private final Provider<ConfigurableMetricSink> networkProvider;
    private final Provider<ServiceHost> serviceProvider;
    private final Provider<Clock2> timeProvider;
    private final Provider<StyleProvider> styleProvider;
    private final Provider<ConfigProvider> coreProvider;
    private final Provider<TimingSource> timingProvider;
    private final Provider<SimulatedDriveController> simulatedDriveProvider;
    private final Provider<EventSink> eventSinkProvider;
    private final Provider<RouteEventScheduler> stateProvider;
    private final Provider<ActivityTracker> locationProvider;
    private final Provider<NavigationSession> listenerProvider;
    private final Provider<RouteReachability> reachabilityProvider;
    private final Provider<RouteRequester> requesterProvider;
    private final Provider<ReceiverRegistry> receiverProvider;
    private final Provider<GuidanceStateManager> sensorProvider;
    /**
     * Likewise, routeProvider yields the GuidanceEventPoster, settingsProvider the ClientFactory,
     * pipelineProvider the TrafficReportCache, driverProvider the IncidentRateLimiter and
     * clockProvider the ExecutorSource.
     */
    private final Provider<GuidanceEventPoster> routeProvider;
    private final Provider<ClientFactory> settingsProvider;
    private final Provider<TrafficReportCache> pipelineProvider;
    private final Provider<RouteOptionsUpdater> routeOptionsProvider;
    private final Provider<PropertyHelper> propertyHelperProvider;
    private final Provider<IncidentRateLimiter> driverProvider;
    private final Provider<ExecutorSource> clockProvider;
    private final Provider<FeatureQuery> featureQueryProvider;
    private final Provider<TripDataStore> tripDataProvider;

    /**
     * Arguments are stored by position, provider1 through provider28 in field declaration order,
     * so provider25 becomes driverProvider and provider26 becomes clockProvider. There are no null
     * checks; a null provider surfaces as a NullPointerException only when get() dereferences it.
     */
    private NavigationModuleFactory(Provider<Application> provider1, Provider<EventSource> provider2, Provider<NavigationResources> provider3, Provider<GuidanceRouteHandler> provider4, Provider<ConfigurableMetricSink> provider5, Provider<ServiceHost> provider6, Provider<Clock2> provider7, Provider<StyleProvider> provider8, Provider<ConfigProvider> provider9, Provider<TimingSource> provider10, Provider<SimulatedDriveController> provider11, Provider<EventSink> provider12, Provider<RouteEventScheduler> provider13, Provider<ActivityTracker> provider14, Provider<NavigationSession> provider15, Provider<RouteReachability> provider16, Provider<RouteRequester> provider17, Provider<ReceiverRegistry> provider18, Provider<GuidanceStateManager> provider19, Provider<GuidanceEventPoster> provider20, Provider<ClientFactory> provider21, Provider<TrafficReportCache> provider22, Provider<RouteOptionsUpdater> provider23, Provider<PropertyHelper> provider24, Provider<IncidentRateLimiter> provider25, Provider<ExecutorSource> provider26, Provider<FeatureQuery> provider27, Provider<TripDataStore> provider28) {
        this.applicationProvider = provider1;
        this.eventProvider = provider2;
        this.resourcesProvider = provider3;
        this.routeHandlerProvider = provider4;
        this.networkProvider = provider5;
        this.serviceProvider = provider6;
        this.timeProvider = provider7;
        this.styleProvider = provider8;
        this.coreProvider = provider9;
        this.timingProvider = provider10;
        this.simulatedDriveProvider = provider11;
        this.eventSinkProvider = provider12;
        this.stateProvider = provider13;
        this.locationProvider = provider14;
        this.listenerProvider = provider15;
        this.reachabilityProvider = provider16;
        this.requesterProvider = provider17;
        this.receiverProvider = provider18;
        this.sensorProvider = provider19;
        this.routeProvider = provider20;
        this.settingsProvider = provider21;
        this.pipelineProvider = provider22;
        this.routeOptionsProvider = provider23;
        this.propertyHelperProvider = provider24;
        this.driverProvider = provider25;
        this.clockProvider = provider26;
        this.featureQueryProvider = provider27;
        this.tripDataProvider = provider28;
    }

    /**
     * Parameters keep the field names but carry resolved values, except for the three Lazy ones.
     * Because driverProvider is declared as Object, a value of the wrong type passes this
     * signature and is caught only by the cast below, at run time.
     */
    private static NavEventHandler create(Application application, Lazy<EventSource> eventProvider, Lazy<NavigationResources> resourcesProvider, GuidanceRouteHandler routeHandlerProvider, ConfigurableMetricSink networkProvider, ServiceHost serviceProvider, Clock2 timeProvider, StyleProvider styleProvider, ConfigProvider coreProvider, TimingSource timingProvider, SimulatedDriveController simulatedDriveProvider, EventSink eventSinkProvider, RouteEventScheduler stateProvider, ActivityTracker locationProvider, NavigationSession listenerProvider, RouteReachability reachabilityProvider, RouteRequester requesterProvider, ReceiverRegistry receiverProvider, GuidanceStateManager sensorProvider, GuidanceEventPoster routeProvider, ClientFactory settingsProvider, TrafficReportCache pipelineProvider, RouteOptionsUpdater routeOptionsProvider, PropertyHelper propertyHelperProvider, Object driverProvider, ExecutorSource clockProvider, FeatureQuery featureQueryProvider, Lazy<TripDataStore> tripDataProvider) {
        // The cast to IncidentRateLimiter throws ClassCastException if provider25 returns anything
        // else. The other twenty-seven arguments are checked by the compiler against the
        // NavEventHandler constructor.
        return new NavEventHandler(application, eventProvider, resourcesProvider, routeHandlerProvider, networkProvider, serviceProvider, timeProvider, styleProvider, coreProvider, timingProvider, simulatedDriveProvider, eventSinkProvider, stateProvider, locationProvider, listenerProvider, reachabilityProvider, requesterProvider, receiverProvider, sensorProvider, routeProvider, settingsProvider, pipelineProvider, routeOptionsProvider, propertyHelperProvider, (IncidentRateLimiter) driverProvider, clockProvider, featureQueryProvider, tripDataProvider);
    }

    /**
     * This public method is the only way to build the factory, since the constructor is private.
     * Like the constructor it relies on position, but because all twenty-eight provider types
     * differ, passing providers out of order does not compile.
     */
    public static NavigationModuleFactory create(Provider<Application> provider1, Provider<EventSource> provider2, Provider<NavigationResources> provider3, Provider<GuidanceRouteHandler> provider4, Provider<ConfigurableMetricSink> provider5, Provider<ServiceHost> provider6, Provider<Clock2> provider7, Provider<StyleProvider> provider8, Provider<ConfigProvider> provider9, Provider<TimingSource> provider10, Provider<SimulatedDriveController> provider11, Provider<EventSink> provider12, Provider<RouteEventScheduler> provider13, Provider<ActivityTracker> provider14, Provider<NavigationSession> provider15, Provider<RouteReachability> provider16, Provider<RouteRequester> provider17, Provider<ReceiverRegistry> provider18, Provider<GuidanceStateManager> provider19, Provider<GuidanceEventPoster> provider20, Provider<ClientFactory> provider21, Provider<TrafficReportCache> provider22, Provider<RouteOptionsUpdater> provider23, Provider<PropertyHelper> provider24, Provider<IncidentRateLimiter> provider25, Provider<ExecutorSource> provider26, Provider<FeatureQuery> provider27, Provider<TripDataStore> provider28) {
        return new NavigationModuleFactory(provider1, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18, provider19, provider20, provider21, provider22, provider23, provider24, provider25, provider26, provider27, provider28);
    }

    @Override // com.google.android.libraries.navigation.internal.agx.Factory
    public final Object get() {
        // Every call constructs a fresh NavEventHandler; nothing is cached here.
        return createNavigator();
    }

    private final NavEventHandler createNavigator() {
        // Arguments are evaluated left to right, so the twenty-five get() calls happen in
        // parameter order on every invocation. If any provider throws, construction stops there
        // and no NavEventHandler is built. The EventSource, NavigationResources and TripDataStore
        // providers are not called here at all. They reach NavEventHandler inside DoubleCheck.lazy
        // wrappers, so when they are resolved is up to NavEventHandler's use of those Lazy values.
        return create(this.applicationProvider.get(), DoubleCheck.lazy(this.eventProvider), DoubleCheck.lazy(this.resourcesProvider), this.routeHandlerProvider.get(), this.networkProvider.get(), this.serviceProvider.get(), this.timeProvider.get(), this.styleProvider.get(), this.coreProvider.get(), this.timingProvider.get(), this.simulatedDriveProvider.get(), this.eventSinkProvider.get(), this.stateProvider.get(), this.locationProvider.get(), this.listenerProvider.get(), this.reachabilityProvider.get(), this.requesterProvider.get(), this.receiverProvider.get(), this.sensorProvider.get(), this.routeProvider.get(), this.settingsProvider.get(), this.pipelineProvider.get(), this.routeOptionsProvider.get(), this.propertyHelperProvider.get(), this.driverProvider.get(), this.clockProvider.get(), this.featureQueryProvider.get(), DoubleCheck.lazy(this.tripDataProvider));
    }
}
