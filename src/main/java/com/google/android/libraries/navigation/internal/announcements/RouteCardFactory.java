/*
 * Builds RouteInfoCard objects from RouteData and twelve injected dependencies. Construction
 * stores one Provider per dependency and rejects a null provider with a NullPointerException
 * naming its position. create resolves every provider when it is called and checks each result in
 * turn, so a missing binding fails at the factory. CardFactoryProvider constructs this class, and
 * its own fields follow the same order.
 */
package com.google.android.libraries.navigation.internal.announcements;

import android.content.Context;

import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.config.ConfigProvider;
import com.google.android.libraries.navigation.internal.ms.EventLogger;
import com.google.android.libraries.navigation.internal.ms.PropertyHelper;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.prompts.RouteData;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.location5.LocationSettingsChecker;
import com.google.android.libraries.navigation.internal.ur.SpeechPlayer;
import com.google.android.libraries.navigation.internal.time.Clock2;

import java.util.concurrent.Executor;

/**
 * Factory for creating {@link RouteInfoCard} instances.
 */
public final class RouteCardFactory {
    /**
     * Providers rather than values, so every create call fetches each dependency anew.
     */
    private final Provider<ConfigProvider> config;
    private final Provider<NavigationContext> navigationContext;
    private final Provider<SpeechPlayer> speechPlayer;
    private final Provider<Clock2> clock;
    private final Provider<PropertyHelper> propertyHelper;
    private final Provider<EventLogger> eventLogger;
    private final Provider<Context> context;
    private final Provider<ScheduledExecutor> scheduledExecutor;
    private final Provider<Executor> executor;
    private final Provider<BaseCardPresenter.AnnouncementCallback> announcementCallback;
    /**
     * Checked for null before unboxing, so a null value fails with index 12 in create rather than
     * with a plain unboxing error.
     */
    private final Provider<Boolean> enabled;
    private final Provider<LocationSettingsChecker> locationSettingsChecker;

    /**
     * Indexes 1 to 12 follow this order. A null contextProvider, for example, reports index 7, and
     * so does a null context provider passed to CardFactoryProvider.create.
     */
    public RouteCardFactory(
            Provider<ConfigProvider> configProvider,
            Provider<NavigationContext> navigationContextProvider,
            Provider<SpeechPlayer> speechPlayerProvider,
            Provider<Clock2> clockProvider,
            Provider<PropertyHelper> propertyHelperProvider,
            Provider<EventLogger> eventLoggerProvider,
            Provider<Context> contextProvider,
            Provider<ScheduledExecutor> scheduledExecutorProvider,
            Provider<Executor> executorProvider,
            Provider<BaseCardPresenter.AnnouncementCallback> announcementCallbackProvider,
            Provider<Boolean> enabledProvider,
            Provider<LocationSettingsChecker> locationSettingsCheckerProvider) {
        config = requireNonNull(configProvider, 1);
        navigationContext = requireNonNull(navigationContextProvider, 2);
        speechPlayer = requireNonNull(speechPlayerProvider, 3);
        clock = requireNonNull(clockProvider, 4);
        propertyHelper = requireNonNull(propertyHelperProvider, 5);
        eventLogger = requireNonNull(eventLoggerProvider, 6);
        context = requireNonNull(contextProvider, 7);
        scheduledExecutor = requireNonNull(scheduledExecutorProvider, 8);
        executor = requireNonNull(executorProvider, 9);
        announcementCallback = requireNonNull(announcementCallbackProvider, 10);
        enabled = requireNonNull(enabledProvider, 11);
        locationSettingsChecker = requireNonNull(locationSettingsCheckerProvider, 12);
    }

    /**
     * Generated factory method for building elements annotated with this auto factory
     * annotation.
     *
     * @param routeData data to be used to construct the element.
     */
    public final RouteInfoCard create(RouteData routeData) {
        // routeData is index 1, so the dependency indexes run 2 to 13. A null context.get(), for
        // example, reports 8. Order must match RouteInfoCard's constructor, which differs from
        // PrerollAnnouncement's.
        return new RouteInfoCard(
                requireNonNull(routeData, 1),
                requireNonNull(config.get(), 2),
                requireNonNull(navigationContext.get(), 3),
                requireNonNull(speechPlayer.get(), 4),
                requireNonNull(clock.get(), 5),
                requireNonNull(propertyHelper.get(), 6),
                requireNonNull(eventLogger.get(), 7),
                requireNonNull(context.get(), 8),
                requireNonNull(scheduledExecutor.get(), 9),
                requireNonNull(executor.get(), 10),
                requireNonNull(announcementCallback.get(), 11),
                requireNonNull(enabled.get(), 12).booleanValue(),
                requireNonNull(locationSettingsChecker.get(), 13));
    }

    /**
     * Returns the value unchanged when it is non-null. The index is used only in the exception
     * message.
     */
    private static <T> T requireNonNull(T t, int i) {
        if (t == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not "
                    + "marked @Nullable. Argument index: " + i);
        }
        return t;
    }
}
