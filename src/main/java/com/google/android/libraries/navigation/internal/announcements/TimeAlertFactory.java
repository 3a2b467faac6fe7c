/*
 * Creates TimeAnnouncement objects for options-change prompts from twelve injected Provider
 * handles. The constructor rejects any null provider. create calls get() on every provider at call
 * time and rejects null results, so each announcement is built from the values the providers
 * return at that moment. Both steps share requireNonNull, whose NullPointerException message
 * identifies the argument only by a one-based index.
 */
package com.google.android.libraries.navigation.internal.announcements;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Final and holds only final references, so one instance can serve any number of create calls.
 */
public final class TimeAlertFactory {
    public TimeAlertFactory(final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.config.ConfigProvider> clock, final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.features.NavigationContext> navigationState, final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ur.SpeechPlayer> routeProvider, final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.time.Clock> speechConfig, final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ms.PropertyHelper> soundPlayer, final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.ms.EventLogger> audioFocus, final com.google.android.libraries.navigation.internal.inject.Provider<Context> context, final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor> timeFormatter, final com.google.android.libraries.navigation.internal.inject.Provider<Executor> executor, final com.google.android.libraries.navigation.internal.inject.Provider<BaseAnnouncement.AnnouncementCallback> callbackProvider, final com.google.android.libraries.navigation.internal.inject.Provider<Boolean> muted, final com.google.android.libraries.navigation.internal.inject.Provider<com.google.android.libraries.navigation.internal.tts.TtsEngine> ttsProvider) {
        super();
        // Indices here count from 1 in constructor-parameter order: clock is 1, context is 7,
        // ttsProvider is 12. The checks run top to bottom, so only the first null is reported.
        this.clock = requireNonNull(clock, 1);
        this.navigationState = requireNonNull(navigationState, 2);
        this.routeProvider = requireNonNull(routeProvider, 3);
        this.speechConfig = requireNonNull(speechConfig, 4);
        this.soundPlayer = requireNonNull(soundPlayer, 5);
        this.audioFocus = requireNonNull(audioFocus, 6);
        this.context = requireNonNull(context, 7);
        this.timeFormatter = requireNonNull(timeFormatter, 8);
        this.executor = requireNonNull(executor, 9);
        this.callbackProvider = requireNonNull(callbackProvider, 10);
        this.muted = requireNonNull(muted, 11);
        this.ttsProvider = requireNonNull(ttsProvider, 12);
    }
    /**
     * Providers are stored, not resolved. get() is deferred to create, so building the factory
     * does not touch any injected value.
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
     * Java evaluates the arguments left to right, so a null prompt throws with index 1 before any
     * provider's get() runs. A null from one provider stops the get() calls after it. Indices are
     * one higher than the constructor's because prompt takes 1: context is 8 here and 7 there.
     */
    public final TimeAnnouncement create(final com.google.android.libraries.navigation.internal.prompts.OptionsChangePrompt prompt) {
        // The Boolean from muted is checked before the (boolean) cast unboxes it, so a null gives
        // the indexed message instead of a bare unboxing NullPointerException.
        return new TimeAnnouncement(requireNonNull(prompt, 1), requireNonNull(this.clock.get(), 2), requireNonNull(this.navigationState.get(), 3), requireNonNull(this.routeProvider.get(), 4), requireNonNull(this.speechConfig.get(), 5), requireNonNull(this.soundPlayer.get(), 6), requireNonNull(this.audioFocus.get(), 7), requireNonNull(this.context.get(), 8), requireNonNull(this.timeFormatter.get(), 9), requireNonNull(this.executor.get(), 10), requireNonNull(this.callbackProvider.get(), 11), (boolean) requireNonNull(this.muted.get(), 12), requireNonNull(this.ttsProvider.get(), 13));
    }
    
    /**
     * Returns its argument unchanged, so the check can sit inline in assignments and constructor
     * calls. Only null is rejected. Any other value, false included, passes through.
     */
    private static <T> T requireNonNull(final T t, final int index) {
        if (t == null) {
            throw new NullPointerException(androidx.compose.foundation.a_2.b("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ", index));
        }
        return t;
    }
}
