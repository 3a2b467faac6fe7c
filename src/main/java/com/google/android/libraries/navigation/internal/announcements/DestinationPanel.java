/*
 * Builds an announcement panel for a PanelRequest whose closure info supplies its content. The
 * constructor passes the shared services to BaseAnnouncement, picks an icon by closure type, fills
 * the primary and secondary text from optional closure fields, and adds buttons through
 * setupActions. It may then replace the subtitle with an ETA label, and last it builds the
 * GeoPoint marker. publishStatus and createOverlayInfo both read the stored closure. Static
 * helpers make the day/night drawables for icons and close the Sheet for action listeners.
 */
package com.google.android.libraries.navigation.internal.announcements;

import android.content.Context;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.clock.Clock2;
import com.google.android.libraries.navigation.internal.colors.TextColors;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.config.ConfigProvider;
import com.google.android.libraries.navigation.internal.drawing.ButtonFactory;
import com.google.android.libraries.navigation.internal.drawing.Dimension;
import com.google.android.libraries.navigation.internal.drawing.DrawableProvider;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.flags.FeatureKeys;
import com.google.android.libraries.navigation.internal.guidanceres.NavRaw;
import com.google.android.libraries.navigation.internal.guidanceres.NavStrings;
import com.google.android.libraries.navigation.internal.icons.Styles;
import com.google.android.libraries.navigation.internal.impression.GeoPoint;
import com.google.android.libraries.navigation.internal.ms.EventLogger;
import com.google.android.libraries.navigation.internal.logging.ImpressionSink;
import com.google.android.libraries.navigation.internal.ms.PropertyHelper;
import com.google.android.libraries.navigation.internal.markers.MarkerIconBuilder;
import com.google.android.libraries.navigation.internal.nightmode.NightMode;
import com.google.android.libraries.navigation.internal.overlay.OverlayInfo;
import com.google.android.libraries.navigation.internal.panelspec.StyleSpecOptions;
import com.google.android.libraries.navigation.internal.prompts.PanelRequest;
import com.google.android.libraries.navigation.internal.resources2.ColorRes2;
import com.google.android.libraries.navigation.internal.resources2.ReservedRes;
import com.google.android.libraries.navigation.internal.routing2.PoiStatusMessage;
import com.google.android.libraries.navigation.internal.routing2.PoiStatusMessage.ClosureInfo.ClosureType;
import com.google.android.libraries.navigation.internal.sheets.Sheet;
import com.google.android.libraries.navigation.internal.ur.SpeechPlayer;
import com.google.android.libraries.navigation.internal.timeformat.TimeFormatter;
import com.google.android.libraries.navigation.internal.timeformat2.TimeFormatStrings;
import com.google.android.libraries.navigation.internal.timing.Timers;

import java.util.concurrent.Executor;

public class DestinationPanel extends BaseAnnouncement<PanelRequest> {

  /**
   * Used as both width and height of the two checkpoint marker icons.
   */
  private static final Dimension ICON_SIZE = Dimension.of(48.0);
  /**
   * Text, actions, status impression and overlay read this copy, while the constructor's type
   * checks read request.closure directly.
   */
  private final PoiStatusMessage.ClosureInfo info;

  public DestinationPanel(
      PanelRequest request,
      ConfigProvider mapSession,
      SpeechPlayer directions,
      Context context,
      Sheet panels,
      Clock2 prefs,
      PropertyHelper styles,
      EventLogger route,
      ScheduledExecutor timer,
      Executor executor,
      AnnouncementCallback options,
      boolean enabled,
      NavigationContext features,
      Timers settings,
      boolean asyncEventEnabled) {
    super(
        request,
        context,
        mapSession,
        features,
        directions,
        context.getResources(),
        prefs,
        styles,
        route,
        timer,
        executor,
        options,
        enabled,
        6000L,
        settings);
    // Runs before anything else reads info, though the type checks below still read
    // request.closure.type.
    this.info = Checks.validate(request.closure);

    // Starts from placeStyle and overrides it by closure type. POI_VAGUE_DESTINATION (only while
    // vagueDestinationIconDisabled is false) and COVID_19_RESTRICTED_BORDER_CROSSING get
    // defaultStyle, RESTRICTED_ZONE gets the info icon, COVID_19_CHECKPOINT gets the checkpoint
    // markers, and other types keep placeStyle. A vague destination with the icon disabled fails
    // every inner check and also keeps placeStyle.
    DrawableProvider style = placeStyle();
    if (features.getAccountInfo().vagueDestinationIconDisabled
        || ClosureType.forNumber(request.closure.type)
            != ClosureType.POI_VAGUE_DESTINATION) {
      if (ClosureType.forNumber(request.closure.type)
          != ClosureType.COVID_19_RESTRICTED_BORDER_CROSSING) {
        if (ClosureType.forNumber(request.closure.type)
            == ClosureType.RESTRICTED_ZONE) {
          style = restrictedZoneStyle();
        } else if (ClosureType.forNumber(request.closure.type)
            == ClosureType.COVID_19_CHECKPOINT) {
          style = checkpointStyle();
        }
      } else {
        style = defaultStyle();
      }
    } else {
      style = defaultStyle();
    }
    setIcon(style);

    // Bits of bitField0 pick the closure field for each line: 0x20 picks website over phone, and
    // 0x100 picks note over hours. For example, 0x120 gives website and note, and 0 gives phone
    // and hours.
    if ((info.bitField0 & 0x20) != 0) {
      primaryText = info.website;
    } else {
      primaryText = info.phone;
    }
    if ((info.bitField0 & 0x100) != 0) {
      secondaryText = info.note;
    } else {
      secondaryText = info.hours;
    }

    setupActions(info, panels, asyncEventEnabled);
    // Runs after setupActions, so for a flagged closure the ETA label, formatted in the request's
    // time zone, replaces any subtitle set there, while subtitleOverride keeps the value
    // setupActions gave it.
    if (info.flagged) {
      String etaText = TimeFormatter.formatTimeInZone(
          context, request.time,
          request.timeZone);
      subtitle = context.getString(TimeFormatStrings.etaLabel, etaText);
    }

    // address returns the builder, so the result is reassigned. The marker icon key depends only
    // on the closure type and, unlike the panel icon above, ignores vagueDestinationIconDisabled.
    GeoPoint.Builder pointBuilder = GeoPoint.builder();
    pointBuilder.name = info.name;
    pointBuilder = pointBuilder.address(info.address);
    if (ClosureType.forNumber(request.closure.type)
        == ClosureType.POI_VAGUE_DESTINATION) {
      pointBuilder.icon = FeatureKeys.vagueDestinationPanel;
    } else {
      pointBuilder.icon = FeatureKeys.destinationPanel;
    }
    marker = pointBuilder.build();
  }

  public void setupActions(
      com.google.android.libraries.navigation.internal.routing2.PoiStatusMessage.ClosureInfo
          info,
      Sheet panels,
      boolean asyncEventEnabled) {
    // A null from forNumber is mapped to UNKNOWN_TYPE below, so ordinal() is never called on null.
    ClosureType type = ClosureType.forNumber(info.type);
    // The closure type at ordinal 4 gets an edit action, every other type an exit action.
    if ((type == null ? ClosureType.UNKNOWN_TYPE : type).ordinal() == 4) {
      // The phone becomes the subtitle only in the edit case and only with bit 0x20 set; the
      // constructor may still overwrite it with the ETA label afterwards.
      if ((info.bitField0 & 0x20) != 0) {
        subtitle = info.phone;
        subtitleOverride = true;
      }
      PanelAction.Builder builder =
          newActionBuilder(false);
      builder.style = StyleSpecOptions.ButtonSpec.ButtonStyle.EDIT;
      builder.label = ButtonFactory.text(NavStrings.navBottomSheetEditLabel);
      builder.listener = new EditCallback(panels);
      builder.icon = GeoPoint.icon(FeatureKeys.editButton);
      addAction(
          builder.build());
    } else {
      PanelAction.Builder builder2 =
          newActionBuilder(false);
      builder2.style = StyleSpecOptions.ButtonSpec.ButtonStyle.EXIT;
      builder2.label =
          ButtonFactory.text(NavStrings.navBottomSheetExitLabel);
      builder2.listener = new DismissCallback(panels);
      builder2.icon = GeoPoint.icon(FeatureKeys.exitButton);
      addAction(
          builder2.build());
    }

    // Added after the edit or exit action on every path, so each call adds two actions; this one
    // gets no listener here.
    PanelAction.Builder navigateBuilder = newActionBuilder(true);
    navigateBuilder.style = StyleSpecOptions.ButtonSpec.ButtonStyle.NAVIGATE;
    navigateBuilder.label =
        ButtonFactory.text(NavStrings.continueNavigationButtonText);
    navigateBuilder.icon = GeoPoint.icon(FeatureKeys.navigateButton);

    addAction(navigateBuilder.build());
  }

  @Override
  public final void publishStatus() {
    // Each call opens a new event and logs one GeoPoint with the closure's name and address under
    // the destinationPanelStatus key, apart from the constructor's marker.
    ImpressionSink impressions = eventLogger.newEvent();
    GeoPoint.Builder pointBuilder = GeoPoint.builder();
    pointBuilder.name = info.name;
    pointBuilder = pointBuilder.address(this.info.address);
    pointBuilder.icon = FeatureKeys.destinationPanelStatus;
    impressions.log(pointBuilder.build());
  }

  @Override
  public OverlayInfo createOverlayInfo() {
    // Carries the phone field even when bitField0 makes the website the primary text.
    return OverlayInfo.create(OverlayInfo.Type.OTHER, info.phone);
  }

  public DrawableProvider placeStyle() {
    return createStyle(Styles.PLACE);
  }

  public static DrawableProvider defaultStyle() {
    return createStyle(Styles.DEFAULT);
  }

  public static DrawableProvider restrictedZoneStyle() {
    return ButtonFactory.icon(
        ReservedRes.quantum_gm_ic_info_filled_black_24, TextColors.primary());
  }

  public static DrawableProvider checkpointStyle() {
    return NightMode.createDrawableDayNight(
        MarkerIconBuilder.create(NavRaw.icCheckpoint, ICON_SIZE, ICON_SIZE, false),
        MarkerIconBuilder.create(NavRaw.icCheckpointDark, ICON_SIZE, ICON_SIZE, false));
  }

  /**
   * Shared by placeStyle and defaultStyle: the same origin drawable, tinted GOOGLE_RED500 and
   * GOOGLE_RED400 for the two day/night variants.
   */
  private static DrawableProvider createStyle(int origin) {
    return NightMode.createDrawableDayNight(
        ButtonFactory.tinted(origin, ButtonFactory.color(ColorRes2.GOOGLE_RED500)),
        ButtonFactory.tinted(origin, ButtonFactory.color(ColorRes2.GOOGLE_RED400)));
  }

  /**
   * closeSheet and dismissSheet have the same body: the sheet is marked not visible before hide()
   * is called.
   */
  public static void closeSheet(Sheet panels) {
    panels.setVisible(false);
    panels.hide();
  }

  public static void dismissSheet(Sheet panels) {
    panels.setVisible(false);
    panels.hide();
  }
}
