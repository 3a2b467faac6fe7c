/*
 * Turns a traffic-incident prompt into an announcement that always reports a preroll sound and
 * hands a six-second timeout to BaseAnnouncement. buildAnnouncement chooses between a sound-only
 * request and a spoken request led by the same traffic-report sound. The choice depends on a
 * global traffic alert config and on the incident's alert level. initRequest runs the base setup,
 * then replaces loggingParams with values taken from the same incident.
 */
package com.google.android.libraries.navigation.internal.announcements;

import android.content.Context;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.navconfig.NavConfig;

import java.util.concurrent.Executor;

public class PrerollAnnouncement extends BaseAnnouncement<com.google.android.libraries.navigation.internal.prompts.TrafficIncidentPrompt> {
    public PrerollAnnouncement(final com.google.android.libraries.navigation.internal.prompts.TrafficIncidentPrompt prompt,
    final Context context,
    final com.google.android.libraries.navigation.internal.config.ConfigProvider clock,
    final com.google.android.libraries.navigation.internal.features.NavigationContext navigationState,
    final com.google.android.libraries.navigation.internal.ur.SpeechPlayer route,
    final com.google.android.libraries.navigation.internal.time.Clock speechConfig,
    final com.google.android.libraries.navigation.internal.ms.PropertyHelper soundPlayer,
    final com.google.android.libraries.navigation.internal.ms.EventLogger audioFocus,
    final com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor timeFormatter,
    final Executor executor,
    final BaseAnnouncement.AnnouncementCallback callback,
    final boolean muted,
    final com.google.android.libraries.navigation.internal.tts.TtsEngine ttsProvider) {
        // context.getResources() is evaluated as an argument, so a null context throws
        // NullPointerException before the base constructor runs.
        super(prompt, context, clock, navigationState, route, context.getResources(), speechConfig, soundPlayer, audioFocus, timeFormatter, executor, callback, muted, TIMEOUT_MS, ttsProvider);
    }
    
    @Override
    public com.google.android.libraries.navigation.internal.voice.SpeechRequest buildAnnouncement() {
        // A null trafficAlertConfig is replaced by DEFAULT_INSTANCE in the condition below, so a
        // missing config is read as the default instead of throwing.
        final NavConfig.TrafficAlertConfig trafficAlertConfig = ConfigRegistry.getParameters().navConfig.trafficAlertConfig;
        // Chime-only incidents play just the preroll sound when the config allows it.
        if ((trafficAlertConfig == null ? NavConfig.TrafficAlertConfig.DEFAULT_INSTANCE : trafficAlertConfig).chimeOnlyAllowed && ((com.google.android.libraries.navigation.internal.prompts.TrafficIncidentPrompt) this.prompt).incident.getAlertLevel()
                == com.google.android.libraries.navigation.internal.routing2.RestrictionSchedule.AlertMode.Level.CHIME_ONLY) {
            // Empty text with kind PREROLL_SOUND_ONLY, so only the sound resource is carried.
            // Example: chimeOnlyAllowed true with level CHIME_ONLY returns here. If either part is
            // false, or the level is any other value, the code falls through to the spoken path.
            return com.google.android.libraries.navigation.internal.voice.SpeechRequest.createWithSound(com.google.android.libraries.navigation.internal.voice.SpeechRequest.Kind.PREROLL_SOUND_ONLY, "", com.google.android.libraries.navigation.internal.guidanceres.NavRaw.daTrafficReportDingDong);
        }
        // Spoken path: the same sound plus a one-element list holding the incident's TrafficEvent.
        // The event goes through checkNotNull before it is wrapped, so this path expects the
        // incident to carry an event.
        return this.speechHelper.request()
                .withSound(com.google.android.libraries.navigation.internal.guidanceres.NavRaw.daTrafficReportDingDong,
                ImmutableList.of((com.google.android.libraries.navigation.internal.routing.TrafficEvent) com.google.android.libraries.navigation.internal.base.Preconditions.checkNotNull(((com.google.android.libraries.navigation.internal.prompts.TrafficIncidentPrompt) this.prompt).incident
                .getEvent())), -1, null);
    }
    
    @Override
    public void initRequest() {
        // The base setup runs first, so the loggingParams assignment below is the last write to
        // that field in this call.
        super.initRequest();
        final com.google.android.libraries.navigation.internal.logging.LoggingParams.Builder builder = com.google.android.libraries.navigation.internal.logging.LoggingParams.builder();
        builder.eventId = ((com.google.android.libraries.navigation.internal.prompts.TrafficIncidentPrompt) this.prompt).incident.getEventId();
        // The remaining fields are set on the builder that setPosition returns, and that builder
        // is the one built into loggingParams.
        final com.google.android.libraries.navigation.internal.logging.LoggingParams.Builder positionedBuilder = builder.setPosition(((com.google.android.libraries.navigation.internal.prompts.TrafficIncidentPrompt) this.prompt).incident
                .getPosition());
        positionedBuilder.originType = com.google.android.libraries.navigation.internal.navconfig.Origin.OriginType.DIRECTIONS;
        positionedBuilder.visualElementType = com.google.android.libraries.navigation.internal.visualelement.VisualElementTypes.TRAFFIC_INCIDENT;
        this.loggingParams = positionedBuilder.build();
    }
    
    @Override
    public boolean hasPrerollSound() {
        // Fixed true for every traffic prompt, the sound-only case included.
        return true;
    }
    
    /**
     * 6000 ms, six seconds, one second longer than the TimeAnnouncement timeout.
     */
    private static final long TIMEOUT_MS = 6000L;
}
