/*
 * A Factory whose get() builds a new EtaRerouteCardPresenterFactory from fourteen stored
 * providers. It hands over the providers themselves, so no dependency is resolved here, and unlike
 * ViewFactoryBuilder it performs no null checks. Instances are made only through the static create
 * method, since the constructor is private.
 */
package com.google.android.libraries.navigation.internal.announcements;

import android.content.Context;

import com.google.android.libraries.navigation.internal.car.ActivityTracker;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.config.ConfigProvider;
import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.location5.LocationSettingsChecker;
import com.google.android.libraries.navigation.internal.ms.EventLogger;
import com.google.android.libraries.navigation.internal.ms.PropertyHelper;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.ur.SpeechPlayer;
import com.google.android.libraries.navigation.internal.styles2.StyleProvider;
import com.google.android.libraries.navigation.internal.time.Clock2;

import java.util.concurrent.Executor;

public final class ViewFactoryProvider implements Factory {
    /**
     * Despite the name, this field holds the ConfigProvider provider. The StyleProvider provider
     * is styleProvider below, which is the reverse of ViewFactoryBuilder, where store is the
     * StyleProvider provider.
     */
    private final Provider<ConfigProvider> store;
    private final Provider<SpeechPlayer> speechPlayer;
    private final Provider<Clock2> clock;
    private final Provider<Context> context;
    private final Provider<NavigationContext> navigationContext;
    private final Provider<PropertyHelper> propertyHelper;
    private final Provider<EventLogger> eventLogger;
    /**
     * ActivityTracker appears here but not in ViewFactoryBuilder; it is only passed on to the
     * built factory.
     */
    private final Provider<ActivityTracker> activityTracker;
    private final Provider<ScheduledExecutor> scheduledExecutor;
    private final Provider<Executor> executor;
    private final Provider<BaseAnnouncement.AnnouncementCallback> announcementCallback;
    private final Provider<StyleProvider> styleProvider;
    /**
     * Kept as a Provider<Boolean> and passed on unchanged, so nothing here unboxes it or reads its
     * value.
     */
    private final Provider<Boolean> trafficEnabled;
    private final Provider<LocationSettingsChecker> locationSettingsChecker;

    /**
     * Stores each argument as given, including null, with no check.
     */
    private ViewFactoryProvider(Provider<ConfigProvider> store, Provider<SpeechPlayer> speechPlayer, Provider<Clock2> clock, Provider<Context> context, Provider<NavigationContext> navigationContext, Provider<PropertyHelper> propertyHelper, Provider<EventLogger> eventLogger, Provider<ActivityTracker> activityTracker, Provider<ScheduledExecutor> scheduledExecutor, Provider<Executor> executor, Provider<BaseAnnouncement.AnnouncementCallback> announcementCallback, Provider<StyleProvider> styleProvider, Provider<Boolean> trafficEnabled, Provider<LocationSettingsChecker> locationSettingsChecker) {
        this.store = store;
        this.speechPlayer = speechPlayer;
        this.clock = clock;
        this.context = context;
        this.navigationContext = navigationContext;
        this.propertyHelper = propertyHelper;
        this.eventLogger = eventLogger;
        this.activityTracker = activityTracker;
        this.scheduledExecutor = scheduledExecutor;
        this.executor = executor;
        this.announcementCallback = announcementCallback;
        this.styleProvider = styleProvider;
        this.trafficEnabled = trafficEnabled;
        this.locationSettingsChecker = locationSettingsChecker;
    }

    @Override
    public final Object get() {
        return newInstance(this.store, this.speechPlayer, this.clock, this.context, this.navigationContext, this.propertyHelper, this.eventLogger, this.activityTracker, this.scheduledExecutor, this.executor, this.announcementCallback, this.styleProvider, this.trafficEnabled, this.locationSettingsChecker);
    }

    /**
     * Public entry point. The parameter order is identical across create, the constructor and
     * newInstance, and every position has a distinct Provider type, so within this class a swapped
     * pair fails to compile rather than miswiring.
     */
    public static ViewFactoryProvider create(Provider<ConfigProvider> store, Provider<SpeechPlayer> speechPlayer, Provider<Clock2> clock, Provider<Context> context, Provider<NavigationContext> navigationContext, Provider<PropertyHelper> propertyHelper, Provider<EventLogger> eventLogger, Provider<ActivityTracker> activityTracker, Provider<ScheduledExecutor> scheduledExecutor, Provider<Executor> executor, Provider<BaseAnnouncement.AnnouncementCallback> announcementCallback, Provider<StyleProvider> styleProvider, Provider<Boolean> trafficEnabled, Provider<LocationSettingsChecker> locationSettingsChecker) {
        return new ViewFactoryProvider(store, speechPlayer, clock, context, navigationContext, propertyHelper, eventLogger, activityTracker, scheduledExecutor, executor, announcementCallback, styleProvider, trafficEnabled, locationSettingsChecker);
    }

    /**
     * Passes the fourteen providers on in the same order it received them.
     */
    private static EtaRerouteCardPresenterFactory newInstance(Provider<ConfigProvider> store, Provider<SpeechPlayer> speechPlayer, Provider<Clock2> clock, Provider<Context> context, Provider<NavigationContext> navigationContext, Provider<PropertyHelper> propertyHelper, Provider<EventLogger> eventLogger, Provider<ActivityTracker> activityTracker, Provider<ScheduledExecutor> scheduledExecutor, Provider<Executor> executor, Provider<BaseAnnouncement.AnnouncementCallback> announcementCallback, Provider<StyleProvider> styleProvider, Provider<Boolean> trafficEnabled, Provider<LocationSettingsChecker> locationSettingsChecker) {
        return new EtaRerouteCardPresenterFactory(store, speechPlayer, clock, context, navigationContext, propertyHelper, eventLogger, activityTracker, scheduledExecutor, executor, announcementCallback, styleProvider, trafficEnabled, locationSettingsChecker);
    }
}
