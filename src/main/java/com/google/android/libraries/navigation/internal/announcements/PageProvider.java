/*
 * Supplies PageFactory instances. The create method stores twelve providers, and each get call
 * passes those same provider objects to the PageFactory constructor through newInstance, producing
 * a new factory every time. No provider is read or checked in this class. The PageFactory
 * constructor checks them in order and throws NullPointerException with a 1-based index, so a null
 * passed to create goes unnoticed until get runs.
 */
package com.google.android.libraries.navigation.internal.announcements;

import android.content.Context;

import java.util.concurrent.Executor;

public final class PageProvider implements com.google.android.libraries.navigation.internal.factories.Factory {

    /**
     * Each provider is kept as given and never replaced, so every PageFactory built by one
     * PageProvider shares the same twelve providers.
     */
    private final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.config.ConfigProvider> configProviderProvider;
    private final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.features.NavigationContext> navigationContextProvider;
    private final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ur.SpeechPlayer> speechPlayerProvider;
    private final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.clock.Clock2> clockProvider;
    private final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ms.PropertyHelper> propertyHelperProvider;
    private final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ms.EventLogger> eventLoggerProvider;
    /**
     * The context provider is seventh, matching the PageFactory constructor. NavSettingsProvider
     * places it fourth, so argument lists can't be copied across without reordering.
     */
    private final com.google.android.libraries.navigation.internal.inject.Provider<Context> contextProvider;
    private final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.executors.ScheduledExecutor> scheduledExecutorProvider;
    private final com.google.android.libraries.navigation.internal.inject.Provider<Executor> executorProvider;
    private final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.announcements.BaseAnnouncement.AnnouncementCallback> announcementCallbackProvider;
    /**
     * The Boolean provider passes through unread. PageFactory.create is where its value is
     * null-checked and unboxed.
     */
    private final com.google.android.libraries.navigation.internal.inject.Provider<java.lang.Boolean> flagProvider;
    private final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.environment.Environment> environmentProvider;

    /**
     * Plain assignment with no checks. The constructor is private, so create is the only way to
     * get an instance from outside.
     */
    private PageProvider(com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.config.ConfigProvider> configProviderProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.features.NavigationContext> navigationContextProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ur.SpeechPlayer> speechPlayerProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.clock.Clock2> clockProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ms.PropertyHelper> propertyHelperProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ms.EventLogger> eventLoggerProvider, com.google.android.libraries.navigation.internal.inject.Provider<Context> contextProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.executors.ScheduledExecutor> scheduledExecutorProvider, com.google.android.libraries.navigation.internal.inject.Provider<Executor> executorProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.announcements.BaseAnnouncement.AnnouncementCallback> announcementCallbackProvider, com.google.android.libraries.navigation.internal.inject.Provider<java.lang.Boolean> flagProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.environment.Environment> environmentProvider) {
        this.configProviderProvider = configProviderProvider;
        this.navigationContextProvider = navigationContextProvider;
        this.speechPlayerProvider = speechPlayerProvider;
        this.clockProvider = clockProvider;
        this.propertyHelperProvider = propertyHelperProvider;
        this.eventLoggerProvider = eventLoggerProvider;
        this.contextProvider = contextProvider;
        this.scheduledExecutorProvider = scheduledExecutorProvider;
        this.executorProvider = executorProvider;
        this.announcementCallbackProvider = announcementCallbackProvider;
        this.flagProvider = flagProvider;
        this.environmentProvider = environmentProvider;
    }

    /**
     * Forwards the twelve providers in unchanged order and builds a new PageProvider on every
     * call. Unlike NavSettingsProvider.create, it takes no style provider.
     */
    public static PageProvider create(com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.config.ConfigProvider> configProviderProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.features.NavigationContext> navigationContextProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ur.SpeechPlayer> speechPlayerProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.clock.Clock2> clockProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ms.PropertyHelper> propertyHelperProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ms.EventLogger> eventLoggerProvider, com.google.android.libraries.navigation.internal.inject.Provider<Context> contextProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.executors.ScheduledExecutor> scheduledExecutorProvider, com.google.android.libraries.navigation.internal.inject.Provider<Executor> executorProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.announcements.BaseAnnouncement.AnnouncementCallback> announcementCallbackProvider, com.google.android.libraries.navigation.internal.inject.Provider<java.lang.Boolean> flagProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.environment.Environment> environmentProvider) {
        return new PageProvider(configProviderProvider, navigationContextProvider, speechPlayerProvider, clockProvider, propertyHelperProvider, eventLoggerProvider, contextProvider, scheduledExecutorProvider, executorProvider, announcementCallbackProvider, flagProvider, environmentProvider);
    }

    /**
     * Hands the providers to the public PageFactory constructor, which null-checks them one by
     * one. For example, if clockProvider is null, get throws NullPointerException with index 4
     * here, and the providers after it are never checked.
     */
    private static PageFactory newInstance(com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.config.ConfigProvider> configProviderProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.features.NavigationContext> navigationContextProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ur.SpeechPlayer> speechPlayerProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.clock.Clock2> clockProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ms.PropertyHelper> propertyHelperProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ms.EventLogger> eventLoggerProvider, com.google.android.libraries.navigation.internal.inject.Provider<Context> contextProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.executors.ScheduledExecutor> scheduledExecutorProvider, com.google.android.libraries.navigation.internal.inject.Provider<Executor> executorProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.announcements.BaseAnnouncement.AnnouncementCallback> announcementCallbackProvider, com.google.android.libraries.navigation.internal.inject.Provider<java.lang.Boolean> flagProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.environment.Environment> environmentProvider) {
        return new PageFactory(configProviderProvider, navigationContextProvider, speechPlayerProvider, clockProvider, propertyHelperProvider, eventLoggerProvider, contextProvider, scheduledExecutorProvider, executorProvider, announcementCallbackProvider, flagProvider, environmentProvider);
    }

    @Override // com.google.android.libraries.navigation.internal.factories.Factory
    public final Object get() {
        // A new PageFactory is built on every call instead of being cached, so repeated calls
        // repeat the null checks and return distinct factories. The result is typed as Object and
        // must be cast to PageFactory.
        return newInstance(this.configProviderProvider, this.navigationContextProvider, this.speechPlayerProvider, this.clockProvider, this.propertyHelperProvider, this.eventLoggerProvider, this.contextProvider, this.scheduledExecutorProvider, this.executorProvider, this.announcementCallbackProvider, this.flagProvider, this.environmentProvider);
    }
}
