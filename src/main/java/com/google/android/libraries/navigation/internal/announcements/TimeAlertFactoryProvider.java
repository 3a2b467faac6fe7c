/*
 * Supplies TimeAlertFactory objects through the Factory interface, whose get() returns Object.
 * create takes twelve Provider handles, the private constructor stores them, and every get() goes
 * through buildFactory and newFactory to a new TimeAlertFactory. The references are not checked
 * here, but the TimeAlertFactory constructor checks each one. A null provider therefore surfaces
 * as a NullPointerException on get(), not on create.
 */
package com.google.android.libraries.navigation.internal.announcements;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Only create can make an instance, since the constructor is private.
 */
public final class TimeAlertFactoryProvider implements com.google.android.libraries.navigation.internal.di.Factory {
    /**
     * Context is the seventh parameter here, matching TimeAlertFactory, not the first as in the
     * preroll provider. The names do not follow the type arguments: clock carries a
     * ConfigProvider, speechConfig a Clock, timeFormatter a ScheduledExecutor and audioFocus an
     * EventLogger. The types decide what goes where.
     */
    public static TimeAlertFactoryProvider create(final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.config.ConfigProvider> clock, final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.features.NavigationContext> navigationState, final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ur.SpeechPlayer> routeProvider, final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.time.Clock> speechConfig, final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ms.PropertyHelper> soundPlayer, final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ms.EventLogger> audioFocus, final com.google.android.libraries.navigation.internal.inject.Provider<Context> context, final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor> timeFormatter, final com.google.android.libraries.navigation.internal.inject.Provider<Executor> executor, final com.google.android.libraries.navigation.internal.inject.Provider<BaseAnnouncement.AnnouncementCallback> callbackProvider, final com.google.android.libraries.navigation.internal.inject.Provider<Boolean> muted, final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.tts.TtsEngine> ttsProvider) {
        return new TimeAlertFactoryProvider(clock, navigationState, routeProvider, speechConfig, soundPlayer, audioFocus, context, timeFormatter, executor, callbackProvider, muted, ttsProvider);
    }
    
    /**
     * Accepts and keeps null providers without complaint. Example: passing null for context lets
     * create succeed. After that, each get() throws from the TimeAlertFactory constructor with
     * argument index 7.
     */
    private TimeAlertFactoryProvider(final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.config.ConfigProvider> clock, final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.features.NavigationContext> navigationState, final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ur.SpeechPlayer> routeProvider, final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.time.Clock> speechConfig, final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ms.PropertyHelper> soundPlayer, final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ms.EventLogger> audioFocus, final com.google.android.libraries.navigation.internal.inject.Provider<Context> context, final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor> timeFormatter, final com.google.android.libraries.navigation.internal.inject.Provider<Executor> executor, final com.google.android.libraries.navigation.internal.inject.Provider<BaseAnnouncement.AnnouncementCallback> callbackProvider, final com.google.android.libraries.navigation.internal.inject.Provider<Boolean> muted, final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.tts.TtsEngine> ttsProvider) {
        super();
        this.clock = clock;
        this.navigationState = navigationState;
        this.routeProvider = routeProvider;
        this.speechConfig = speechConfig;
        this.soundPlayer = soundPlayer;
        this.audioFocus = audioFocus;
        this.context = context;
        this.timeFormatter = timeFormatter;
        this.executor = executor;
        this.callbackProvider = callbackProvider;
        this.muted = muted;
        this.ttsProvider = ttsProvider;
    }
    /**
     * Final references shared by every factory this instance builds. The Provider objects are
     * never replaced after construction.
     */
    private final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.config.ConfigProvider> clock;
    private final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.features.NavigationContext> navigationState;
    private final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ur.SpeechPlayer> routeProvider;
    private final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.time.Clock> speechConfig;
    private final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ms.PropertyHelper> soundPlayer;
    private final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ms.EventLogger> audioFocus;
    private final com.google.android.libraries.navigation.internal.inject.Provider<Context> context;
    private final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor> timeFormatter;
    private final com.google.android.libraries.navigation.internal.inject.Provider<Executor> executor;
    private final com.google.android.libraries.navigation.internal.inject.Provider<BaseAnnouncement.AnnouncementCallback> callbackProvider;
    private final com.google.android.libraries.navigation.internal.inject.Provider<Boolean> muted;
    private final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.tts.TtsEngine> ttsProvider;
    
    /**
     * Forwards the fields in the TimeAlertFactory constructor's order. All twelve type arguments
     * differ, and generic Provider types with different arguments do not convert, so a swapped
     * pair fails to compile.
     */
    private final TimeAlertFactory buildFactory() {
        return newFactory(clock, navigationState, routeProvider, speechConfig, soundPlayer, audioFocus, context, timeFormatter, executor, callbackProvider, muted, ttsProvider);
    }
    
    /**
     * Being static, it sees only its arguments. The twelve null checks run in the TimeAlertFactory
     * constructor it calls, from clock through ttsProvider, stopping at the first null.
     */
    private static TimeAlertFactory newFactory(final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.config.ConfigProvider> clock, final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.features.NavigationContext> navigationState, final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ur.SpeechPlayer> routeProvider, final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.time.Clock> speechConfig, final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ms.PropertyHelper> soundPlayer, final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ms.EventLogger> audioFocus, final com.google.android.libraries.navigation.internal.inject.Provider<Context> context, final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor> timeFormatter, final com.google.android.libraries.navigation.internal.inject.Provider<Executor> executor, final com.google.android.libraries.navigation.internal.inject.Provider<BaseAnnouncement.AnnouncementCallback> callbackProvider, final com.google.android.libraries.navigation.internal.inject.Provider<Boolean> muted, final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.tts.TtsEngine> ttsProvider) {
        return new TimeAlertFactory(clock, navigationState, routeProvider, speechConfig, soundPlayer, audioFocus, context, timeFormatter, executor, callbackProvider, muted, ttsProvider);
    }
    
    /**
     * The runtime type is TimeAlertFactory even though Object is declared. Nothing is cached: each
     * call builds a new factory and repeats the null checks, so a caller wanting one instance must
     * keep the first result.
     */
    @Override
    public final Object get() {
        return this.buildFactory();
    }
}
