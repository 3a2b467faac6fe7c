/*
 * Builds PrerollAnnouncement objects from a TrafficIncidentPrompt and twelve injected
 * dependencies. The constructor stores one Provider per dependency and rejects any null provider.
 * create then resolves every provider at call time and checks each resolved value before passing
 * it on. A missing binding therefore fails with a NullPointerException that names the argument's
 * position, instead of failing later inside the announcement.
 */
package com.google.android.libraries.navigation.internal.announcements;

import android.content.Context;

import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.config.ConfigProvider;
import com.google.android.libraries.navigation.internal.ms.EventLogger;
import com.google.android.libraries.navigation.internal.ms.PropertyHelper;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.prompts.TrafficIncidentPrompt;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.location5.LocationSettingsChecker;
import com.google.android.libraries.navigation.internal.ur.SpeechPlayer;
import com.google.android.libraries.navigation.internal.time.Clock2;

import java.util.concurrent.Executor;

/**
 * Factory for creating {@link PrerollAnnouncement} instances.
 */
public final class CardFactory {
    /**
     * Each field holds a Provider rather than a value, so get() runs again on every create call
     * and each announcement receives whatever the provider yields at that moment.
     */
    private final Provider<Context> context;
    private final Provider<ConfigProvider> eventBus;
    private final Provider<NavigationContext> hostResources;
    private final Provider<SpeechPlayer> settings;
    private final Provider<Clock2> preferences;
    private final Provider<PropertyHelper> formatter;
    private final Provider<EventLogger> logger;
    private final Provider<ScheduledExecutor> scheduler;
    private final Provider<Executor> executor;
    private final Provider<BaseCardPresenter.AnnouncementCallback> cardMode;
    /**
     * The Boolean is null-checked before booleanValue() in create. A null from this provider
     * raises the indexed NullPointerException (index 12) rather than a bare unboxing failure.
     */
    private final Provider<Boolean> enabled;
    private final Provider<LocationSettingsChecker> analytics;

    /**
     * Failure indexes 1 to 12 follow this parameter order. For example, a null loggerProvider
     * fails with "Argument index: 7".
     */
    public CardFactory(
            Provider<Context> contextProvider,
            Provider<ConfigProvider> eventBusProvider,
            Provider<NavigationContext> hostResourcesProvider,
            Provider<SpeechPlayer> settingsProvider,
            Provider<Clock2> preferencesProvider,
            Provider<PropertyHelper> formatterProvider,
            Provider<EventLogger> loggerProvider,
            Provider<ScheduledExecutor> schedulerProvider,
            Provider<Executor> executorProvider,
            Provider<BaseCardPresenter.AnnouncementCallback> cardModeProvider,
            Provider<Boolean> enabledProvider,
            Provider<LocationSettingsChecker> analyticsProvider) {
        context = requireNonNull(contextProvider, 1);
        eventBus = requireNonNull(eventBusProvider, 2);
        hostResources = requireNonNull(hostResourcesProvider, 3);
        settings = requireNonNull(settingsProvider, 4);
        preferences = requireNonNull(preferencesProvider, 5);
        formatter = requireNonNull(formatterProvider, 6);
        logger = requireNonNull(loggerProvider, 7);
        scheduler = requireNonNull(schedulerProvider, 8);
        executor = requireNonNull(executorProvider, 9);
        cardMode = requireNonNull(cardModeProvider, 10);
        enabled = requireNonNull(enabledProvider, 11);
        analytics = requireNonNull(analyticsProvider, 12);
    }

    /**
     * Generated factory method for building elements annotated with this auto factory
     * annotation.
     *
     * @param promptData data to be used to construct the element.
     */
    public final PrerollAnnouncement create(TrafficIncidentPrompt promptData) {
        // promptData takes index 1, so each resolved dependency's index is one higher than in the
        // constructor. A null context.get() reports 2 and a null analytics.get() reports 13. The
        // arguments must stay in the order the PrerollAnnouncement constructor declares.
        return new PrerollAnnouncement(
                requireNonNull(promptData, 1),
                requireNonNull(context.get(), 2),
                requireNonNull(eventBus.get(), 3),
                requireNonNull(hostResources.get(), 4),
                requireNonNull(settings.get(), 5),
                requireNonNull(preferences.get(), 6),
                requireNonNull(formatter.get(), 7),
                requireNonNull(logger.get(), 8),
                requireNonNull(scheduler.get(), 9),
                requireNonNull(executor.get(), 10),
                requireNonNull(cardMode.get(), 11),
                requireNonNull(enabled.get(), 12).booleanValue(),
                requireNonNull(analytics.get(), 13));
    }

    /**
     * Returns its argument unchanged when it is non-null, so calls can wrap values inline. The int
     * only appears in the exception message.
     */
    private static <T> T requireNonNull(T t, int i) {
        if (t == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not "
                    + "marked @Nullable. Argument index: " + i);
        }
        return t;
    }
}
