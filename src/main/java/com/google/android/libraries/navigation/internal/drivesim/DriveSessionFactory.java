/*
 * Builds RouteRequestManager instances on demand from eight injected providers. The static
 * create(Provider...) only stores the providers. Each get() resolves seven of them immediately,
 * wraps the NavigationSettings provider in a Lazy, and passes all eight values in constructor
 * order to a private helper that calls the RouteRequestManager constructor. Nothing but the
 * provider references is kept between calls.
 */
package com.google.android.libraries.navigation.internal.drivesim;

import com.google.android.libraries.navigation.internal.agw.Lazy;
import com.google.android.libraries.navigation.internal.agx.DoubleCheck;
import com.google.android.libraries.navigation.internal.agx.Factory;
import com.google.android.libraries.navigation.internal.aht.Provider;
import com.google.android.libraries.navigation.internal.config.ConfigProvider;
import com.google.android.libraries.navigation.internal.navsettings.NavigationSettings;
import com.google.android.libraries.navigation.internal.routingresults.RouteRequester;
import com.google.android.libraries.navigation.internal.guidance.NavigationSession;
import com.google.android.libraries.navigation.internal.tracking.ActivityTracker;

public final class DriveSessionFactory implements Factory {
    /**
     * Go by the type parameter, not the name: routeProvider yields the GuidanceEventPoster,
     * locationProvider the ActivityTracker, timerProvider the ReportRegistry, clockProvider the
     * RouteRequester, stateProvider the TrafficReportCache and listenerProvider the
     * NavigationSession.
     */
    private final Provider<ConfigProvider> baseProvider;
    private final Provider<NavigationSettings> settingsProvider;
    private final Provider<GuidanceEventPoster> routeProvider;
    private final Provider<ActivityTracker> locationProvider;
    private final Provider<ReportRegistry> timerProvider;
    private final Provider<RouteRequester> clockProvider;
    private final Provider<TrafficReportCache> stateProvider;
    private final Provider<NavigationSession> listenerProvider;

    /**
     * Stored without null checks, so a null provider shows up as a NullPointerException only when
     * get() dereferences it.
     */
    private DriveSessionFactory(Provider<ConfigProvider> provider1, Provider<NavigationSettings> provider2, Provider<GuidanceEventPoster> provider3, Provider<ActivityTracker> provider4, Provider<ReportRegistry> provider5, Provider<RouteRequester> provider6, Provider<TrafficReportCache> provider7, Provider<NavigationSession> provider8) {
        this.baseProvider = provider1;
        this.settingsProvider = provider2;
        this.routeProvider = provider3;
        this.locationProvider = provider4;
        this.timerProvider = provider5;
        this.clockProvider = provider6;
        this.stateProvider = provider7;
        this.listenerProvider = provider8;
    }

    /**
     * Arguments must stay in RouteRequestManager's constructor order. Because the eight parameter
     * types all differ, a swapped argument fails to compile rather than miswiring.
     */
    private static RouteRequestManager create(ConfigProvider base, Lazy<NavigationSettings> settings, GuidanceEventPoster route, ActivityTracker location, ReportRegistry timer, RouteRequester clock, TrafficReportCache state, NavigationSession listener) {
        return new RouteRequestManager(base, settings, route, location, timer, clock, state, listener);
    }

    public static DriveSessionFactory create(Provider<ConfigProvider> provider1, Provider<NavigationSettings> provider2, Provider<GuidanceEventPoster> provider3, Provider<ActivityTracker> provider4, Provider<ReportRegistry> provider5, Provider<RouteRequester> provider6, Provider<TrafficReportCache> provider7, Provider<NavigationSession> provider8) {
        return new DriveSessionFactory(provider1, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    @Override // com.google.android.libraries.navigation.internal.agx.Factory
    public final Object get() {
        // Every call builds a new RouteRequestManager; nothing here caches the result.
        return createSession();
    }

    private final RouteRequestManager createSession() {
        // The settings provider is not called here; it is handed over inside DoubleCheck.lazy, so
        // NavigationSettings is not requested while the manager is built. The other seven get()
        // calls run left to right in parameter order, and an exception from any of them stops
        // construction.
        return create(this.baseProvider.get(), DoubleCheck.lazy(this.settingsProvider), this.routeProvider.get(), this.locationProvider.get(), this.timerProvider.get(), this.clockProvider.get(), this.stateProvider.get(), this.listenerProvider.get());
    }
}
