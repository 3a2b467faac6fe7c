/*
 * Builds NavSettings objects on demand. The static create method stores thirteen providers, and
 * each get call passes those same provider objects to a new NavSettings through newInstance, not
 * values fetched from them. No provider is read or null-checked in this class, so no dependency is
 * looked up when a NavSettings is built here. Unlike PageProvider, this class also carries a style
 * provider and takes the context provider fourth. Argument order therefore has to be matched
 * separately for each class.
 */
package com.google.android.libraries.navigation.internal.announcements;

import android.content.Context;

import java.util.concurrent.Executor;

public final class NavSettingsProvider implements com.google.android.libraries.navigation.internal.factories.Factory {

    /**
     * Each field holds the provider exactly as given to create and is set only in the constructor.
     * Every NavSettings built by one NavSettingsProvider gets the same provider objects.
     */
    private final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.config.ConfigProvider> configProviderProvider;
    private final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.features.NavigationContext> navigationContextProvider;
    private final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ur.SpeechPlayer> speechPlayerProvider;
    /**
     * The context provider is fourth here, after the speech player. PageFactory and PageProvider
     * take it seventh, after the event logger, so copying an argument list between these classes
     * shifts positions.
     */
    private final com.google.android.libraries.navigation.internal.inject.Provider<Context> contextProvider;
    private final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.clock.Clock2> clockProvider;
    private final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ms.PropertyHelper> propertyHelperProvider;
    private final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ms.EventLogger> eventLoggerProvider;
    /**
     * The style provider has no counterpart in PageFactory or PageProvider; among these classes it
     * is passed only to NavSettings.
     */
    private final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.styles2.StyleProvider> styleProviderProvider;
    private final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.executors.ScheduledExecutor> scheduledExecutorProvider;
    private final com.google.android.libraries.navigation.internal.inject.Provider<Executor> executorProvider;
    private final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.announcements.BaseAnnouncement.AnnouncementCallback> announcementCallbackProvider;
    /**
     * The boxed Boolean stays inside its provider here. Nothing in this class calls get on it or
     * unboxes it, so a null value causes no failure at this point.
     */
    private final com.google.android.libraries.navigation.internal.inject.Provider<java.lang.Boolean> flagProvider;
    private final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.environment.Environment> environmentProvider;

    /**
     * Plain assignment with no null checks, so a null provider is stored without complaint. The
     * constructor is private, and create is the way in from outside.
     */
    private NavSettingsProvider(com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.config.ConfigProvider> configProviderProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.features.NavigationContext> navigationContextProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ur.SpeechPlayer> speechPlayerProvider, com.google.android.libraries.navigation.internal.inject.Provider<Context> contextProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.clock.Clock2> clockProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ms.PropertyHelper> propertyHelperProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ms.EventLogger> eventLoggerProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.styles2.StyleProvider> styleProviderProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.executors.ScheduledExecutor> scheduledExecutorProvider, com.google.android.libraries.navigation.internal.inject.Provider<Executor> executorProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.announcements.BaseAnnouncement.AnnouncementCallback> announcementCallbackProvider, com.google.android.libraries.navigation.internal.inject.Provider<java.lang.Boolean> flagProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.environment.Environment> environmentProvider) {
        this.configProviderProvider = configProviderProvider;
        this.navigationContextProvider = navigationContextProvider;
        this.speechPlayerProvider = speechPlayerProvider;
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
        this.propertyHelperProvider = propertyHelperProvider;
        this.eventLoggerProvider = eventLoggerProvider;
        this.styleProviderProvider = styleProviderProvider;
        this.scheduledExecutorProvider = scheduledExecutorProvider;
        this.executorProvider = executorProvider;
        this.announcementCallbackProvider = announcementCallbackProvider;
        this.flagProvider = flagProvider;
        this.environmentProvider = environmentProvider;
    }

    /**
     * Forwards all thirteen providers to the private constructor in the same order. It makes no
     * checks, and each call builds a separate NavSettingsProvider.
     */
    public static NavSettingsProvider create(com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.config.ConfigProvider> configProviderProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.features.NavigationContext> navigationContextProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ur.SpeechPlayer> speechPlayerProvider, com.google.android.libraries.navigation.internal.inject.Provider<Context> contextProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.clock.Clock2> clockProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ms.PropertyHelper> propertyHelperProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ms.EventLogger> eventLoggerProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.styles2.StyleProvider> styleProviderProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.executors.ScheduledExecutor> scheduledExecutorProvider, com.google.android.libraries.navigation.internal.inject.Provider<Executor> executorProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.announcements.BaseAnnouncement.AnnouncementCallback> announcementCallbackProvider, com.google.android.libraries.navigation.internal.inject.Provider<java.lang.Boolean> flagProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.environment.Environment> environmentProvider) {
        return new NavSettingsProvider(configProviderProvider, navigationContextProvider, speechPlayerProvider, contextProvider, clockProvider, propertyHelperProvider, eventLoggerProvider, styleProviderProvider, scheduledExecutorProvider, executorProvider, announcementCallbackProvider, flagProvider, environmentProvider);
    }

    /**
     * Passes the stored providers to the NavSettings constructor in field-declaration order. No
     * get call is made on any provider here, so this method looks up no dependency and cannot fail
     * on a null value that a provider would return.
     */
    private static NavSettings newInstance(com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.config.ConfigProvider> configProviderProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.features.NavigationContext> navigationContextProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ur.SpeechPlayer> speechPlayerProvider, com.google.android.libraries.navigation.internal.inject.Provider<Context> contextProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.clock.Clock2> clockProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ms.PropertyHelper> propertyHelperProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ms.EventLogger> eventLoggerProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.styles2.StyleProvider> styleProviderProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.executors.ScheduledExecutor> scheduledExecutorProvider, com.google.android.libraries.navigation.internal.inject.Provider<Executor> executorProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.announcements.BaseAnnouncement.AnnouncementCallback> announcementCallbackProvider, com.google.android.libraries.navigation.internal.inject.Provider<java.lang.Boolean> flagProvider, com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.environment.Environment> environmentProvider) {
        return new NavSettings(configProviderProvider, navigationContextProvider, speechPlayerProvider, contextProvider, clockProvider, propertyHelperProvider, eventLoggerProvider, styleProviderProvider, scheduledExecutorProvider, executorProvider, announcementCallbackProvider, flagProvider, environmentProvider);
    }

    @Override // com.google.android.libraries.navigation.internal.factories.Factory
    public final Object get() {
        // A fresh NavSettings is built on every call rather than cached, so two calls give two
        // distinct objects that share the same providers. The result is typed as Object, so
        // callers must cast it to NavSettings.
        return newInstance(this.configProviderProvider, this.navigationContextProvider, this.speechPlayerProvider, this.contextProvider, this.clockProvider, this.propertyHelperProvider, this.eventLoggerProvider, this.styleProviderProvider, this.scheduledExecutorProvider, this.executorProvider, this.announcementCallbackProvider, this.flagProvider, this.environmentProvider);
    }
}
