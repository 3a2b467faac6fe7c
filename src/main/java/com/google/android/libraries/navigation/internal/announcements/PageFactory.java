/*
 * Creates TitledListPreference announcements for OfflineToOnlinePrompt values. The constructor
 * requires each of its twelve providers to be non-null. Each create call then fetches a value from
 * every provider, null-checks those values and the prompt, unboxes the flag and passes all
 * thirteen to the TitledListPreference constructor. Values are fetched on every call, so each
 * announcement gets whatever the providers return at that moment. Any null ends with a
 * NullPointerException carrying a 1-based argument index.
 */
package com.google.android.libraries.navigation.internal.announcements;

import android.content.Context;

import java.util.concurrent.Executor;

public final class PageFactory {

    private final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.config.ConfigProvider> configProviderProvider;
    private final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.features.NavigationContext> navigationContextProvider;
    private final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ur.SpeechPlayer> speechPlayerProvider;
    private final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.clock.Clock2> clockProvider;
    private final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ms.PropertyHelper> propertyHelperProvider;
    private final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ms.EventLogger> eventLoggerProvider;
    /**
     * The context provider sits seventh, which matches PageProvider's order. NavSettingsProvider
     * puts it fourth.
     */
    private final com.google.android.libraries.navigation.internal.inject.Provider<Context> contextProvider;
    private final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.executors.ScheduledExecutor> scheduledExecutorProvider;
    private final com.google.android.libraries.navigation.internal.inject.Provider<Executor> executorProvider;
    private final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.announcements.BaseAnnouncement.AnnouncementCallback> announcementCallbackProvider;
    /**
     * Supplies the Boolean that create unboxes into TitledListPreference's primitive boolean
     * parameter.
     */
    private final com.google.android.libraries.navigation.internal.inject.Provider<java.lang.Boolean> flagProvider;
    private final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.environment.Environment> environmentProvider;

    public PageFactory(com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.config.ConfigProvider> configProviderProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.features.NavigationContext> navigationContextProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ur.SpeechPlayer> speechPlayerProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.clock.Clock2> clockProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ms.PropertyHelper> propertyHelperProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ms.EventLogger> eventLoggerProvider, com.google.android.libraries.navigation.internal.inject.Provider<Context> contextProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.executors.ScheduledExecutor> scheduledExecutorProvider, com.google.android.libraries.navigation.internal.inject.Provider<Executor> executorProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.announcements.BaseAnnouncement.AnnouncementCallback> announcementCallbackProvider, com.google.android.libraries.navigation.internal.inject.Provider<java.lang.Boolean> flagProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.environment.Environment> environmentProvider) {
        // These indices count constructor parameters from 1, so a null clockProvider fails with
        // index 4. A null clock value inside create reports index 5 instead, because there the
        // prompt takes index 1.
        this.configProviderProvider = checkNotNull(configProviderProvider, 1);
        this.navigationContextProvider = checkNotNull(navigationContextProvider, 2);
        this.speechPlayerProvider = checkNotNull(speechPlayerProvider, 3);
        this.clockProvider = checkNotNull(clockProvider, 4);
        this.propertyHelperProvider = checkNotNull(propertyHelperProvider, 5);
        this.eventLoggerProvider = checkNotNull(eventLoggerProvider, 6);
        this.contextProvider = checkNotNull(contextProvider, 7);
        this.scheduledExecutorProvider = checkNotNull(scheduledExecutorProvider, 8);
        this.executorProvider = checkNotNull(executorProvider, 9);
        this.announcementCallbackProvider = checkNotNull(announcementCallbackProvider, 10);
        this.flagProvider = checkNotNull(flagProvider, 11);
        this.environmentProvider = checkNotNull(environmentProvider, 12);
    }

    /**
     * Values are passed in the TitledListPreference constructor's order: prompt, config,
     * navigation context, speech player, clock, property helper, event logger, context, then the
     * rest. The flag is null-checked before booleanValue, so a null Boolean raises the indexed
     * NullPointerException with index 12 instead of a bare unboxing failure.
     */
    public final TitledListPreference create(com.google.android.libraries.navigation.internal.prompts.OfflineToOnlinePrompt offlineToOnlinePrompt) {
        return new TitledListPreference(checkNotNull(offlineToOnlinePrompt, 1), checkNotNull(this.configProviderProvider.get(), 2), checkNotNull(this.navigationContextProvider.get(), 3), checkNotNull(this.speechPlayerProvider.get(), 4), checkNotNull(this.clockProvider.get(), 5), checkNotNull(this.propertyHelperProvider.get(), 6), checkNotNull(this.eventLoggerProvider.get(), 7), checkNotNull(this.contextProvider.get(), 8), checkNotNull(this.scheduledExecutorProvider.get(), 9), checkNotNull(this.executorProvider.get(), 10), checkNotNull(this.announcementCallbackProvider.get(), 11), checkNotNull(this.flagProvider.get(), 12).booleanValue(), checkNotNull(this.environmentProvider.get(), 13));
    }

    /**
     * Returns the value unchanged when it is non-null, so it can wrap an argument in place. A null
     * value throws NullPointerException, and the index given goes into the call that forms its
     * message, which identifies the failing argument.
     */
    private static <T> T checkNotNull(T value, int index) {
        if (value == null) {
            throw new NullPointerException(androidx.compose.foundation.a_2.b("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ", index));
        }
        return value;
    }
}
