/*
 * Builds a traffic-report announcement card from the trafficReportPrompt carried in
 * TrafficPromptData. The constructor sets up panel and card impressions keyed by the prompt's
 * event id and token. It also formats a title and body from the prompt's schedule, adds an
 * arrival-time subtitle when an ETA is known, and sets an icon through
 * PromptHelper.attachListener. At speaking time, buildMessage chooses between a chime-only message
 * and one with spoken text, based on the alert type and the SpeechQueue volume level.
 * refreshPrompt only logs an impression.
 */
package com.google.android.libraries.navigation.internal.announcements;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.libraries.navigation.internal.clock.Clock2;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.styles2.StyleProvider;
import com.google.android.libraries.navigation.internal.eventbus.ConfigProvider;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.flags.FeatureKeys;
import com.google.android.libraries.navigation.internal.guidanceres.NavStrings;
import com.google.android.libraries.navigation.internal.impression.GeoPoint;
import com.google.android.libraries.navigation.internal.incidents.LabelInfo;
import com.google.android.libraries.navigation.internal.ms.EventBuilder;
import com.google.android.libraries.navigation.internal.ms.EventLogger;
import com.google.android.libraries.navigation.internal.ms.PropertyHelper;
import com.google.android.libraries.navigation.internal.logproto.LogEvent;
import com.google.android.libraries.navigation.internal.overlay.OverlayView;
import com.google.android.libraries.navigation.internal.preconditions.Checks;
import com.google.android.libraries.navigation.internal.prompts.TrafficPromptData;
import com.google.android.libraries.navigation.internal.resources.ResourceHolder;
import com.google.android.libraries.navigation.internal.routing2.RestrictionLocation;
import com.google.android.libraries.navigation.internal.routing2.RestrictionSchedule;
import com.google.android.libraries.navigation.internal.ur.SpeechPlayer;
import com.google.android.libraries.navigation.internal.ur.SpeechQueue;
import com.google.android.libraries.navigation.internal.ur.VolumeLevel;
import com.google.android.libraries.navigation.internal.spokenmessages.SpokenMessage;
import com.google.android.libraries.navigation.internal.timeformat.TimeFormatter;

import java.util.concurrent.Executor;

public class TrafficReportPrompt extends BaseAnnouncement<TrafficPromptData> {
   private final OverlayView.Type etaProvider;
   private final RestrictionLocation promptData;
   private final SpeechQueue muteController;

   public TrafficReportPrompt(
      TrafficPromptData data,
      OverlayView.Type etaProvider,
      long timestamp,
      ConfigProvider eventBus,
      NavigationContext navigationContext,
      SpeechPlayer speechPlayer,
      Context context,
      Clock2 clock,
      PropertyHelper propertyHelper,
      EventLogger eventLogger,
      StyleProvider styleProvider,
      ScheduledExecutor scheduledExecutor,
      Executor executor,
      BaseAnnouncement.AnnouncementCallback callback,
      SpeechQueue muteController,
      boolean enabled,
      ResourceHolder resourceHolder
   ) {
      super(data, context, eventBus, navigationContext, speechPlayer, context.getResources(), clock, propertyHelper, eventLogger, scheduledExecutor, executor, callback, enabled, timestamp, resourceHolder);
      this.etaProvider = Checks.checkNotNull(etaProvider, "etaProvider");
      // The prompt must be present in the data, or construction fails here before any panel or
      // text is built.
      this.promptData = Checks.checkNotNull(data.trafficReportPrompt, "trafficReportPrompt");
      this.muteController = Checks.checkNotNull(muteController, "muteController");
      // The panel impression uses the PROMPT_PANEL feature key; the card impression built at the
      // end uses PROMPT_CARD.
      PanelAction.Builder panel = this.panelBuilder(true);
      GeoPoint.Builder panelImpression = GeoPoint.builder();
      panelImpression.eventId = this.promptData.eventId;
      GeoPoint.Builder panelImpressionWithToken = panelImpression.addEventToken(this.promptData.eventToken);
      panelImpressionWithToken.featureKey = FeatureKeys.PROMPT_PANEL;
      panel.geoPoint = panelImpressionWithToken.build();
      this.setPanel(panel.build());
      LabelInfo.Builder labelBuilder = LabelInfo.builder();
      labelBuilder.context = context;
      int etaSeconds = etaProvider.getEtaSeconds();
      // An ETA of -1 leaves the subtitle unset. For example, currentTimeMillis 1,000,000 and
      // etaSeconds 300 give a formatted instant of 1000 + 300 = 1300 seconds.
      if (etaSeconds != -1) {
         // The clock is in milliseconds, the ETA in seconds.
         String arrivalTime = TimeFormatter.formatTime(context, clock.currentTimeMillis() / 1000L + etaSeconds);
         labelBuilder.subtitle = this.resources.getString(NavStrings.trafficUpdateEtaPromptSubtitle, arrivalTime);
      }

      // The styled label must be built before styled is cleared; plainLabel, built afterwards, is
      // used for the compact detail lines.
      LabelInfo label = labelBuilder.build();
      labelBuilder.styled = false;
      LabelInfo plainLabel = labelBuilder.build();
      RestrictionSchedule schedule = this.promptData.schedule;
      if (schedule == null) {
         schedule = RestrictionSchedule.DEFAULT_INSTANCE;
      }

      this.title = label.format(schedule.title);
      CharSequence text = label.format(schedule.text);
      RestrictionSchedule.Window window;
      // Content is cast to Window only when contentCase is 23; any other case uses the default
      // Window, so the cast cannot fail.
      if (schedule.contentCase == 23) {
         window = (RestrictionSchedule.Window)schedule.content;
      } else {
         window = RestrictionSchedule.Window.DEFAULT_INSTANCE;
      }

      // When hideDetails is set, no detail lines are added, but the title and text are still set.
      if (!window.hideDetails) {
         CharSequence plainText = plainLabel.format(schedule.text);
         this.setDetailLines(new CharSequence[]{text});
         this.setCompactDetailLines(new CharSequence[]{plainText});
         TextUtils.isEmpty(label.format(schedule.detailText).toString());
      }

      this.text = text;
      // Runs after the title and text are set. It may leave the icon unchanged if the prompt's
      // flag bit is clear.
      PromptHelper.attachListener(this.promptData, styleProvider, this);
      GeoPoint.Builder cardImpression = GeoPoint.builder();
      cardImpression.eventId = this.promptData.eventId;
      GeoPoint.Builder cardImpressionWithToken = cardImpression.addEventToken(this.promptData.eventToken).addEventToken(this.promptData.eventToken);
      cardImpressionWithToken.kind = LogEvent.Kind.DIRECTIONS;
      cardImpressionWithToken.featureKey = FeatureKeys.PROMPT_CARD;
      this.geoPoint = cardImpressionWithToken.build();
   }

   @Override
   public final void refreshPrompt() {
      EventBuilder event = this.eventLogger.newEvent();
      GeoPoint.Builder impression = GeoPoint.builder();
      RestrictionLocation prompt = this.promptData;
      impression.eventId = prompt.eventId;
      GeoPoint.Builder impressionWithToken = impression.addEventToken(prompt.eventToken);
      impressionWithToken.kind = LogEvent.Kind.DIRECTIONS;
      impressionWithToken.featureKey = FeatureKeys.PROMPT_REFRESH;
      event.log(impressionWithToken.build());
   }

   @Override
   public boolean isAudioOnly() {
      // An alert-type number with no enum value is treated as ALERT_UNKNOWN, so isAudioOnly
      // returns false for it.
      RestrictionLocation.AlertType parsed = RestrictionLocation.AlertType.forNumber(this.promptData.alertType);
      RestrictionLocation.AlertType alertType = parsed;
      if (parsed == null) {
         alertType = RestrictionLocation.AlertType.ALERT_UNKNOWN;
      }

      return alertType == RestrictionLocation.AlertType.AUDIO_ONLY;
   }

   @Override
   public SpokenMessage buildMessage() {
      // The chime-only message is used only when the prompt is audio-only and the volume is
      // MINIMAL; otherwise the spoken text is used. The ETA is read from etaProvider at call time
      // and passed on even when it is -1.
      return this.isAudioOnly() && this.muteController.getVolumeLevel() == VolumeLevel.MINIMAL
         ? PromptHelper.buildPrompt(this.promptData, this.etaProvider.getEtaSeconds(), this.messageFactory.getFactory())
         : PromptHelper.buildDefaultPrompt(this.promptData, this.etaProvider.getEtaSeconds(), this.messageFactory.getFactory());
   }
}
