/*
 * Builds PrerollAlertFactory objects for a dependency-injection Factory whose get() returns
 * Object. The static create method takes twelve Provider handles, the private constructor stores
 * them unchanged, and each get() call passes them through buildFactory and newFactory into a new
 * PrerollAlertFactory. No provider is invoked in this class, and none is null-checked, so a null
 * provider is stored and handed on as it is every time a factory is built.
 */
package com.google.android.libraries.navigation.internal.announcements;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Final, with a private constructor, so create is the only way to get an instance.
 */
public final class PrerollAlertFactoryProvider implements com.google.android.libraries.navigation.internal.di.Factory {
    /**
     * Takes the providers in the same order as the PrerollAlertFactory constructor, with context
     * first. The parameter names do not follow the type arguments: clock carries a ConfigProvider,
     * speechConfig a Clock, timeFormatter a ScheduledExecutor and audioFocus an EventLogger. Go by
     * the types when wiring. Each name is still carried through to the field of the same name.
     */
    public static PrerollAlertFactoryProvider create(final com.google.android.libraries.navigation.internal.inject.Provider<Context> context, final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.config.ConfigProvider> clock, final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.features.NavigationContext> navigationState, final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ur.SpeechPlayer> routeProvider, final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.time.Clock> speechConfig, final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ms.PropertyHelper> soundPlayer, final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ms.EventLogger> audioFocus, final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor> timeFormatter, final com.google.android.libraries.navigation.internal.inject.Provider<Executor> executor, final com.google.android.libraries.navigation.internal.inject.Provider<BaseAnnouncement.AnnouncementCallback> callbackProvider, final com.google.android.libraries.navigation.internal.inject.Provider<Boolean> muted, final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.tts.TtsEngine> ttsProvider) {
        return new PrerollAlertFactoryProvider(context, clock, navigationState, routeProvider, speechConfig, soundPlayer, audioFocus, timeFormatter, executor, callbackProvider, muted, ttsProvider);
    }
    
    /**
     * Plain assignment of the twelve references, with no copy, no check and no call to get().
     * Because nothing is checked here, a null provider stays in its field and reaches the
     * PrerollAlertFactory constructor on every get() call.
     */
    private PrerollAlertFactoryProvider(final com.google.android.libraries.navigation.internal.inject.Provider<Context> context, final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.config.ConfigProvider> clock, final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.features.NavigationContext> navigationState, final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ur.SpeechPlayer> routeProvider, final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.time.Clock> speechConfig, final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ms.PropertyHelper> soundPlayer, final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ms.EventLogger> audioFocus, final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor> timeFormatter, final com.google.android.libraries.navigation.internal.inject.Provider<Executor> executor, final com.google.android.libraries.navigation.internal.inject.Provider<BaseAnnouncement.AnnouncementCallback> callbackProvider, final com.google.android.libraries.navigation.internal.inject.Provider<Boolean> muted, final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.tts.TtsEngine> ttsProvider) {
        super();
        this.context = context;
        this.clock = clock;
        this.navigationState = navigationState;
        this.routeProvider = routeProvider;
        this.speechConfig = speechConfig;
        this.soundPlayer = soundPlayer;
        this.audioFocus = audioFocus;
        this.timeFormatter = timeFormatter;
        this.executor = executor;
        this.callbackProvider = callbackProvider;
        this.muted = muted;
        this.ttsProvider = ttsProvider;
    }
    /**
     * The fields are final and set once, so every factory this instance builds shares the same
     * twelve Provider objects.
     */
    private final com.google.android.libraries.navigation.internal.inject.Provider<Context> context;
    private final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.config.ConfigProvider> clock;
    private final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.features.NavigationContext> navigationState;
    private final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ur.SpeechPlayer> routeProvider;
    private final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.time.Clock> speechConfig;
    private final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ms.PropertyHelper> soundPlayer;
    private final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ms.EventLogger> audioFocus;
    private final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor> timeFormatter;
    private final com.google.android.libraries.navigation.internal.inject.Provider<Executor> executor;
    private final com.google.android.libraries.navigation.internal.inject.Provider<BaseAnnouncement.AnnouncementCallback> callbackProvider;
    private final com.google.android.libraries.navigation.internal.inject.Provider<Boolean> muted;
    private final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.tts.TtsEngine> ttsProvider;
    
    /**
     * Bridges the stored fields to newFactory. The argument order must stay in step with
     * newFactory's parameter list, which mirrors the PrerollAlertFactory constructor. All twelve
     * type arguments differ and Provider types with different arguments are not assignable to each
     * other, so a swapped pair is rejected by the compiler.
     */
    private final PrerollAlertFactory buildFactory() {
        return newFactory(context, clock, navigationState, routeProvider, speechConfig, soundPlayer, audioFocus, timeFormatter, executor, callbackProvider, muted, ttsProvider);
    }
    
    /**
     * Being static, it reads only its arguments and no instance state. Nothing is cached, so two
     * calls with the same providers return two distinct factories.
     */
    private static PrerollAlertFactory newFactory(final com.google.android.libraries.navigation.internal.inject.Provider<Context> context, final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.config.ConfigProvider> clock, final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.features.NavigationContext> navigationState, final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ur.SpeechPlayer> routeProvider, final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.time.Clock> speechConfig, final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ms.PropertyHelper> soundPlayer, final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ms.EventLogger> audioFocus, final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor> timeFormatter, final com.google.android.libraries.navigation.internal.inject.Provider<Executor> executor, final com.google.android.libraries.navigation.internal.inject.Provider<BaseAnnouncement.AnnouncementCallback> callbackProvider, final com.google.android.libraries.navigation.internal.inject.Provider<Boolean> muted, final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.tts.TtsEngine> ttsProvider) {
        return new PrerollAlertFactory(context, clock, navigationState, routeProvider, speechConfig, soundPlayer, audioFocus, timeFormatter, executor, callbackProvider, muted, ttsProvider);
    }
    
    /**
     * get() is declared to return Object to satisfy the Factory interface, but the runtime type is
     * always PrerollAlertFactory, so a caller needing its typed API must cast. Every call builds a
     * fresh factory through buildFactory, so a caller that wants one shared factory has to keep
     * the first result itself.
     */
    @Override
    public final Object get() {
        return this.buildFactory();
    }
}
