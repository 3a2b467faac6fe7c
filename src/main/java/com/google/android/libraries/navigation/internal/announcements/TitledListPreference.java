/*
 * An announcement built from an OfflineToOnlinePrompt. The constructor passes the prompt and
 * services to BaseAnnouncement with a fixed two-second duration. It then uses the prompt's online
 * flag to choose route or ETA wording for both the spoken text and the short display text, and
 * sets the title, content and overlay. getUtterance later returns the spoken text chosen at
 * construction.
 */
package com.google.android.libraries.navigation.internal.announcements;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class TitledListPreference extends com.google.android.libraries.navigation.internal.announcements.BaseAnnouncement<com.google.android.libraries.navigation.internal.prompts.OfflineToOnlinePrompt> {

    /**
     * Two seconds converted to milliseconds (2000), passed to the superclass constructor.
     */
    private static final long DURATION_MS = TimeUnit.SECONDS.toMillis(2);
    private final String voiceText;

    public TitledListPreference(com.google.android.libraries.navigation.internal.prompts.OfflineToOnlinePrompt offlineToOnlinePrompt, com.google.android.libraries.navigation.internal.config.ConfigProvider configProvider, com.google.android.libraries.navigation.internal.features.NavigationContext navigationContext, com.google.android.libraries.navigation.internal.ur.SpeechPlayer speechPlayer, com.google.android.libraries.navigation.internal.clock.Clock2 clock2, com.google.android.libraries.navigation.internal.ms.PropertyHelper propertyHelper, com.google.android.libraries.navigation.internal.ms.EventLogger eventLogger, Context context, com.google.android.libraries.navigation.internal.executors.ScheduledExecutor scheduledExecutor, Executor executor, com.google.android.libraries.navigation.internal.announcements.BaseAnnouncement.AnnouncementCallback announcementCallback, boolean flag, com.google.android.libraries.navigation.internal.environment.Environment environment) {
        super(offlineToOnlinePrompt, context, configProvider, navigationContext, speechPlayer, context.getResources(), clock2, propertyHelper, eventLogger, scheduledExecutor, executor, announcementCallback, flag, DURATION_MS, environment);
        // An online value of true selects the route strings and false the ETA strings. The short
        // text below makes the same choice, so the spoken and shown wording always come from the
        // same variant.
        String voiceText = context.getString(offlineToOnlinePrompt.online ? com.google.android.libraries.navigation.internal.guidanceres.NavStrings.offlineToOnlineNavigationRouteTransitionVoice : com.google.android.libraries.navigation.internal.guidanceres.NavStrings.offlineToOnlineNavigationEtaTransitionVoice);
        // The voice text is resolved to a String once, so getUtterance keeps returning it even if
        // the prompt's online flag changes later.
        this.voiceText = voiceText;
        this.title = context.getString(com.google.android.libraries.navigation.internal.guidanceres.NavStrings.offlineToOnlineNavigationTransitionTitle);
        setTexts(new CharSequence[]{context.getString(offlineToOnlinePrompt.online ? com.google.android.libraries.navigation.internal.guidanceres.NavStrings.offlineToOnlineNavigationRouteTransitionShortText : com.google.android.libraries.navigation.internal.guidanceres.NavStrings.offlineToOnlineNavigationEtaTransitionShortText)});
        setContent(contentBuilder(true).build());
        setOverlay(com.google.android.libraries.navigation.internal.navstyles.NavOverlays.primaryLayers);
    }

    @Override // com.google.android.libraries.navigation.internal.announcements.BaseAnnouncement
    public com.google.android.libraries.navigation.internal.utterance.Utterance getUtterance() {
        // Runs the inherited guard check before each utterance is built. The utterance always has
        // category OTHER.
        guard.check();
        return com.google.android.libraries.navigation.internal.utterance.Utterance.create(com.google.android.libraries.navigation.internal.utterance.Utterance.Category.OTHER, this.voiceText);
    }
}
