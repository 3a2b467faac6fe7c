/*
 * Turns a RestrictionLocation prompt into spoken messages and an icon for an announcement. A chime
 * number from the prompt is resolved to an enum and then to a raw resource id through a fixed map.
 * That id, the ETA and the optional spoken text are then passed to a MessageFactory.
 * attachListener sets an icon built from the prompt's schedule style only when a flag bit in
 * bitField0 is set.
 */
package com.google.android.libraries.navigation.internal.announcements;

import com.google.android.libraries.navigation.internal.collect.ImmutableIntMap;
import com.google.android.libraries.navigation.internal.collect.IndexMapBuilder;
import com.google.android.libraries.navigation.internal.styles2.StyleProvider;
import com.google.android.libraries.navigation.internal.util.Diagnostics;
import com.google.android.libraries.navigation.internal.guidanceres.NavRaw;
import com.google.android.libraries.navigation.internal.iconprompt.IconPromptFactory;
import com.google.android.libraries.navigation.internal.incidents.IconPair;
import com.google.android.libraries.navigation.internal.incidents.IncidentStyles;
import com.google.android.libraries.navigation.internal.messaging.MessageFactory;
import com.google.android.libraries.navigation.internal.prompts.Prompt;
import com.google.android.libraries.navigation.internal.routing2.RestrictionLocation;
import com.google.android.libraries.navigation.internal.routing2.RestrictionSchedule;
import com.google.android.libraries.navigation.internal.routing2.StyleSpec;
import com.google.android.libraries.navigation.internal.spokenmessages.SpokenMessage;

import java.util.Collections;

public final class PromptHelper {
   /**
    * DEFAULT_NONE is stored as -1, and iconFor returns that value unchanged instead of the
    * fallback.
    */
   private static final ImmutableIntMap<RestrictionLocation.ChimeType, Integer> iconResIds = (new IndexMapBuilder<RestrictionLocation.ChimeType, Integer>())
      .put(RestrictionLocation.ChimeType.DEFAULT_NONE, -1)
      .put(RestrictionLocation.ChimeType.DING_DAH, NavRaw.daTrafficReportDingDah)
      .put(RestrictionLocation.ChimeType.DING_DEE, NavRaw.daTrafficReportDingDee)
      .put(RestrictionLocation.ChimeType.DING_DONG, NavRaw.daTrafficReportDingDong)
      .put(RestrictionLocation.ChimeType.DRING_DRING, NavRaw.daTrafficReportDringDring)
      .put(RestrictionLocation.ChimeType.TAH_LAH_LAH, NavRaw.daTrafficReportTahLahLah)
      .put(RestrictionLocation.ChimeType.TOO_LOO, NavRaw.daTrafficReportTooLoo)
      .build();

   /**
    * A chime type missing from the map falls back to the DingDong resource. DEFAULT_NONE is
    * present in the map, so it yields -1, not DingDong.
    */
   private static int iconFor(RestrictionLocation.ChimeType chimeType) {
      Integer resId = iconResIds.get(chimeType);
      return resId != null ? (int)resId : NavRaw.daTrafficReportDingDong;
   }

   public static SpokenMessage buildPrompt(RestrictionLocation prompt, int etaSeconds, MessageFactory messageFactory) {
      // A chime number with no enum value (forNumber gives null) becomes DEFAULT_NONE. That
      // resolves to -1, not to the DingDong fallback.
      RestrictionLocation.ChimeType parsed = RestrictionLocation.ChimeType.forNumber(prompt.chime);
      RestrictionLocation.ChimeType chimeType;
      if (parsed == null) {
         chimeType = RestrictionLocation.ChimeType.DEFAULT_NONE;
      } else {
         chimeType = parsed;
      }

      // Produces a chime-only message: the spoken-text list is empty and the text is null.
      return messageFactory.create(iconFor(chimeType), Collections.emptyList(), etaSeconds, null);
   }

   public static SpokenMessage buildPromptWithText(RestrictionLocation prompt, int etaSeconds, String text, MessageFactory messageFactory) {
      // A prompt with no spoken text is reported to Diagnostics and yields an empty OTHER message,
      // so callers never get null.
      if (prompt.spokenText.size() > 0) {
         RestrictionLocation.ChimeType parsed = RestrictionLocation.ChimeType.forNumber(prompt.chime);
         RestrictionLocation.ChimeType chimeType;
         if (parsed == null) {
            chimeType = RestrictionLocation.ChimeType.DEFAULT_NONE;
         } else {
            chimeType = parsed;
         }

         return messageFactory.create(iconFor(chimeType), prompt.spokenText, etaSeconds, text);
      } else {
         Diagnostics.report("Unexpected TrafficReportPrompt without spoken text.");
         return SpokenMessage.of(SpokenMessage.Category.OTHER, "");
      }
   }

   public static void attachListener(RestrictionLocation prompt, StyleProvider styleProvider, BaseAnnouncement<? extends Prompt> announcement) {
      boolean hasSchedule = true;
      // When the bit with value 32 in bitField0 is clear, nothing is done and the announcement
      // keeps its current icon.
      if ((prompt.bitField0 & 32) == 0) {
         hasSchedule = false;
      }

      if (hasSchedule) {
         RestrictionSchedule schedule = prompt.schedule;
         // Missing schedule and style messages are replaced with their default instances, so
         // getDefaultStyles always receives a non-null StyleSpec.
         if (schedule == null) {
            schedule = RestrictionSchedule.DEFAULT_INSTANCE;
         }

         StyleSpec scheduleStyle = schedule.styleSpec;
         StyleSpec style;
         if (scheduleStyle == null) {
            style = StyleSpec.DEFAULT_INSTANCE;
         } else {
            style = scheduleStyle;
         }

         IconPair icons = IncidentStyles.getDefaultStyles(style);
         // The icon is set at once, and the PromptCallback passed in calls setIcon again with the
         // drawable when its onLoaded runs.
         announcement.setIcon(IconPromptFactory.create(icons.getPrimary(), icons.getSecondary(), styleProvider, new PromptCallback(announcement)));
      }
   }

   /**
    * Same as buildPromptWithText with a null text, so the spoken text comes only from the prompt.
    */
   public static SpokenMessage buildDefaultPrompt(RestrictionLocation prompt, int etaSeconds, MessageFactory messageFactory) {
      return buildPromptWithText(prompt, etaSeconds, null, messageFactory);
   }
}
