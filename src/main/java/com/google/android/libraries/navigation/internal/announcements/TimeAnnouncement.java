/*
 * Builds an on-screen prompt and a spoken announcement for an options change, naming the clock
 * time that results from the prompt's new offset. The constructor formats that time once and picks
 * between "new" and "similar" wording from the size of the old value. It then sets the title, one
 * body line naming the option, and two actions. buildAnnouncement later speaks the long form of
 * the same wording, using the stored time text.
 */
package com.google.android.libraries.navigation.internal.announcements;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class TimeAnnouncement extends BaseAnnouncement<com.google.android.libraries.navigation.internal.prompts.OptionsChangePrompt> {
    public TimeAnnouncement(final com.google.android.libraries.navigation.internal.prompts.OptionsChangePrompt prompt,
    final com.google.android.libraries.navigation.internal.config.ConfigProvider clock,
    final com.google.android.libraries.navigation.internal.features.NavigationContext navigationState,
    final com.google.android.libraries.navigation.internal.ur.SpeechPlayer route,
    final com.google.android.libraries.navigation.internal.time.Clock speechConfig,
    final com.google.android.libraries.navigation.internal.ms.PropertyHelper soundPlayer,
    final com.google.android.libraries.navigation.internal.ms.EventLogger audioFocus,
    final Context context,
    final com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor timeFormatter,
    final Executor executor,
    final BaseAnnouncement.AnnouncementCallback callback,
    final boolean muted,
    final com.google.android.libraries.navigation.internal.tts.TtsEngine ttsProvider) {
        super(prompt, context, clock, navigationState, route, context.getResources(), speechConfig, soundPlayer, audioFocus, timeFormatter, executor, callback, muted, TIMEOUT_MS, ttsProvider);
        this.context = context;
        // newValue is added to the current time in whole seconds. Example: currentTimeMillis
        // 1,000,000,500 divides to 1,000,000, dropping the 500 ms, and a newValue of 300 gives
        // 1,000,300 for formatTime. The wording flag is taken from oldValue instead.
        final long newDelta = prompt.newValue;
        // Current time in seconds plus the offset gives the time that is announced.
        this.timeText = com.google.android.libraries.navigation.internal.timeformat.TimeFormatter.formatTime(context, (speechConfig.currentTimeMillis() / 1000L) + newDelta);
        // A change of 60 or more uses the "new" texts, otherwise the "similar" texts.
        this.useMinutes = (Math.abs(prompt.oldValue) >= 60);
        // This must come after context, timeText and useMinutes are assigned, because
        // buildShortText reads all three. Example: an oldValue of -90 has absolute value 90 and
        // gives the "new" title, while 59 gives the "similar" one. An oldValue equal to its type's
        // minimum stays negative under Math.abs and so gets "similar".
        this.title = buildShortText();
        // Exactly one body line: the via-roads clause filled with prompt.option.
        this.setBodyLines(new CharSequence[] {context.getString(com.google.android.libraries.navigation.internal.resources3.StringIds.VIA_ROADS_CLAUSE, new Object[] {prompt.option})});
        // The primary action is added before the dismiss action, so it comes first in the action
        // order.
        this.addAction(this.createPrimaryAction(true).build());
        this.addAction(this.createDismissAction());
    }
    
    /**
     * Spoken form used by buildAnnouncement. It branches on the same flag as buildShortText, so
     * the title and the speech always agree on "new" versus "similar" wording.
     */
    private final String buildLongText() {
        if (this.useMinutes) {
            return this.context.getString(com.google.android.libraries.navigation.internal.guidanceres.NavStrings.optionsChangeNewEtaSpeech, new Object[] {this.timeText});
        }
        return this.context.getString(com.google.android.libraries.navigation.internal.guidanceres.NavStrings.optionsChangeSimilarEtaSpeech, new Object[] {this.timeText});
    }
    
    private final String buildShortText() {
        if (this.useMinutes) {
            return this.context.getString(com.google.android.libraries.navigation.internal.guidanceres.NavStrings.optionsChangeNewEtaPromptTitle, new Object[] {this.timeText});
        }
        return this.context.getString(com.google.android.libraries.navigation.internal.guidanceres.NavStrings.optionsChangeSimilarEtaPromptTitle, new Object[] {this.timeText});
    }
    
    @Override
    public com.google.android.libraries.navigation.internal.voice.SpeechRequest buildAnnouncement() {
        this.speechHelper.request();
        // The text comes from the stored timeText, so the spoken time is the one computed at
        // construction, not at the moment of speaking.
        final String speech = this.buildLongText();
        return com.google.android.libraries.navigation.internal.voice.SpeechRequest.create(com.google.android.libraries.navigation.internal.voice.SpeechRequest.Kind.OTHER, speech);
    }
    
    /**
     * 5000 ms, passed to BaseAnnouncement as this announcement's timeout.
     */
    private static final long TIMEOUT_MS = TimeUnit.SECONDS.toMillis(5L);
    
    /**
     * Kept for the string lookups in buildLongText and buildShortText after construction.
     */
    private final Context context;
    
    /**
     * Formatted once in the constructor and never recomputed.
     */
    private final String timeText;
    
    /**
     * True when the absolute old value is at least 60. It selects the "new" strings over the
     * "similar" ones in both builders.
     */
    private final boolean useMinutes;
}
