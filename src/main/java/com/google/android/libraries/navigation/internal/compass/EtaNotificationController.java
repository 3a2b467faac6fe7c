/*
 * Drives the ETA notification view for guided navigation. Navigation-state and route-state
 * callbacks set routeReady, and start and stop set started; the view is attached only while both
 * are true. Each valid route state refreshes the guidance text and builds an ETA string from the
 * trip's remaining seconds and duration. The expected order is initialize, then onRestoreState to
 * register for state changes, start and stop around visibility, and pause to unregister. State
 * changes are handled on the supplied executor.
 */
package com.google.android.libraries.navigation.internal.compass;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;

import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.contentview.ContentView;
import com.google.android.libraries.navigation.internal.curvular.ItemFlags;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.gt.GuidanceProvider;
import com.google.android.libraries.navigation.internal.guidancecard.GuidanceCard;
import com.google.android.libraries.navigation.internal.guidednav2.Content;
import com.google.android.libraries.navigation.internal.guidednav2.GuidanceStarter;
import com.google.android.libraries.navigation.internal.navinfo.NavigationStateInfo;
import com.google.android.libraries.navigation.internal.navstate.NavigationStateHolder;
import com.google.android.libraries.navigation.internal.overlay.OverlayView;
import com.google.android.libraries.navigation.internal.timeformat2.TimeFormatStrings;
import com.google.android.libraries.navigation.internal.routestate.RouteState;
import com.google.android.libraries.navigation.internal.styling.CardStyles;
import com.google.android.libraries.navigation.internal.timeformat.DurationFormatter;
import com.google.android.libraries.navigation.internal.timeformat.TimeFormatter;
import com.google.android.libraries.navigation.internal.tripinfo.TripInfo;

import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.Executor;

public class EtaNotificationController implements
    GuidanceCard,
    ContentView.Listener,
    NavigationStateHolder.StateListener,
    ViewModel2 {

  public EtaNotificationController() {
  }

  /**
   * Only stores the dependencies and resets the content to the default state info. No listener is
   * registered until onRestoreState, so initialize must come first or onRestoreState will fail on
   * a null navigationMode.
   */
  public void initialize(
      Context context,
      DurationFormatter durationFormatter,
      Clock clock,
      Executor executor,
      Content content,
      ContentView contentView,
      GuidanceStarter guidanceStarter,
      NavigationStateHolder navigationMode) {

    this.context = context;
    this.durationFormatter = durationFormatter;
    this.clock = clock;
    this.executor = executor;
    this.content = content;
    this.guidanceStarter = guidanceStarter;
    this.itemFlags = new NoOpFlags();
    this.contentView = contentView;
    this.navigationMode = navigationMode;
    this.content.setStateInfo(NavigationStateInfo.DEFAULT);
  }

  /**
   * Registers for navigation state changes, and if guidance is already running, marks the route
   * ready at once. The attach happens only if start has already run.
   */
  @Override
  public void onRestoreState(Bundle savedInstanceState) {
    navigationMode.addListener(this, executor);
    if (NavigationStateHolder.NavigationState.GUIDING.equals(navigationMode.getState())) {
      routeReady = true;
      attachNotification();
    }
    contentView.onRestoreState(savedInstanceState);
  }

  @Override
  public void saveState(Bundle savedInstanceState) {
    if (contentView != null) {
      contentView.onSaveState(savedInstanceState);
    }
  }

  /**
   * Undoes the listener registration made in onRestoreState.
   */
  @Override
  public void pause() {
    navigationMode.removeListener(this);
    contentView.onPause();
  }

  /**
   * Sets started before attaching, because attachNotification checks the flag; the view stays
   * detached until the route is also ready.
   */
  @Override
  public void start() {
    started = true;
    attachNotification();
  }

  /**
   * Clearing started first makes detachNotification see the not-started condition.
   */
  @Override
  public void stop() {
    started = false;
    detachNotification();
  }

  /**
   * Example: if current is "5 min" with a red foreground span and fresh is "5 min" with a red
   * span, current is returned. If fresh has a green span or reads "6 min", fresh is returned. If
   * either is null, fresh is returned.
   */
  private static CharSequence mergeText(CharSequence current, CharSequence fresh) {
    // Keeps the current value when its text and span colours match the fresh one, so an unchanged
    // value is not replaced by a new object.

    if (current == null || fresh == null) {
      return fresh;
    }

    if (!current.toString().contentEquals(fresh)) {
      return fresh;
    }

    // Spans are paired by index, and only pairs where both are foreground colour spans are
    // compared. Other style types never cause a replacement, as long as the span counts match.
    if (current instanceof Spanned && fresh instanceof Spanned) {
      CharacterStyle[] ca = ((Spanned) current).getSpans(0, current.length(), CharacterStyle.class);
      CharacterStyle[] cb = ((Spanned) fresh).getSpans(0, fresh.length(), CharacterStyle.class);
      if (ca.length != cb.length) {
        return fresh;
      }
      for (int i = 0; i < ca.length; ++i) {
        if ((ca[i].getUnderlying() instanceof ForegroundColorSpan)
            && (cb[i].getUnderlying() instanceof ForegroundColorSpan)) {
          if (((ForegroundColorSpan) ca[i].getUnderlying()).getForegroundColor()
              != ((ForegroundColorSpan) cb[i].getUnderlying()).getForegroundColor()) {
            return fresh;
          }
        }
      }
    }

    return current;
  }

  /**
   * Set to a NoOpFlags in initialize and returned as the trip state.
   */
  private ItemFlags itemFlags;

  private Context context;
  private DurationFormatter durationFormatter;
  private Clock clock;
  private Executor executor;
  private Content content;
  private GuidanceStarter guidanceStarter;
  private RouteState routeState;
  private ContentView contentView;
  private NavigationStateHolder navigationMode;
  /**
   * The view is attached only when started and routeReady are both true. attached guards against a
   * second onAttach or onDetach on the content view.
   */
  private boolean routeReady = false;
  private boolean started = false;
  private boolean attached = false;

  /**
   * Latest guidance text, merged so that an unchanged value keeps the same object.
   */
  private CharSequence text;

  /**
   * etaText is the guidance text joined to eta; both are null when the trip lacks a remaining time
   * or a duration.
   */
  private CharSequence etaText;
  private String eta;

  @Override
  public CardStyles.Defaults getPrimaryDefaults() {
    return null;
  }

  @Override
  public CardStyles.Defaults getSecondaryDefaults() {
    return null;
  }

  @Override
  public Boolean getRouteReady() {
    return Boolean.FALSE;
  }

  /**
   * Only a switch into GUIDING is handled here. Leaving guidance is seen through
   * onRouteStateChanged with an invalid state, which clears routeReady.
   */
  @Override
  public void onStateChanged(
      NavigationStateHolder.NavigationState oldNavigationState,
      NavigationStateHolder.NavigationState newNavigationState) {
    if (NavigationStateHolder.NavigationState.GUIDING.equals(newNavigationState)) {
      executor.execute(() -> {
        routeReady = true;
        attachNotification();
      });
    }
  }

  @Override
  public ItemFlags getTripState() {
    return itemFlags;
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    contentView.onConfigurationChanged(newConfig);
  }

  @Override
  public CharSequence getText() {
    return text;
  }

  @Override
  public CharSequence getEtaDisplayText() {
    return etaText;
  }

  @Override
  public String getEtaText() {
    return eta;
  }

  @Override
  public GuidanceProvider getGuidanceProvider() {
    return guidanceStarter;
  }

  @Override
  public CharSequence getTitle() {
    return null;
  }

  /**
   * An invalid state clears readiness and detaches the view but leaves the last routeState and ETA
   * fields in place. A valid one updates content and guidance before updateEta, which reads both.
   */
  @Override
  public void onRouteStateChanged(final RouteState routeState, RouteState oldRouteState) {
    if (!routeState.isValid()) {
      routeReady = false;
      detachNotification();
      return;
    }
    this.routeState = routeState;
    content.setState(routeState);
    guidanceStarter.attach(routeState, content.getMode(), false, this);
    updateEta();
  }

  @Override
  public void onRouteStateCleared(RouteState clearedRouteState) {
  }

  @Override
  public OverlayView getOverlayView() {
    return null;
  }

  /**
   * Needs all three conditions, so a call made before start, or before the route is ready, does
   * nothing and the attach waits for the other event.
   */
  private final void attachNotification() {
    if (started && routeReady && !attached) {
      contentView.onAttach();
      contentView.onResume();
      attached = true;
    }
  }

  /**
   * Detaches once either condition is lost, and also drops the content view's listener.
   */
  private final void detachNotification() {
    if (attached && (!started || !routeReady)) {
      contentView.onDetach();
      contentView.setListener(null);
      attached = false;
    }
  }

  /**
   * Must run after routeState is set, because it reads the trip from it.
   */
  private final void updateEta() {
    text = mergeText(text, guidanceStarter.getGuidanceState().getText());

    TripInfo tripInfo = routeState.trip.eta.get();
    int delaySecondsFromUtc = tripInfo.getRemainingSeconds();
    int durationSeconds = tripInfo.duration;

    // A value of -1 in either field means it is unknown, so both ETA strings are cleared instead
    // of shown.
    if (delaySecondsFromUtc == -1 || durationSeconds == -1) {
      eta = null;
      etaText = null;
    } else {
      String durationStr =
          durationFormatter.format(durationSeconds, tripInfo.route.units, true, true);
      // Absolute arrival time in epoch seconds. For example, clock.millis() of 1,000,000 gives
      // 1000 s; adding 600 remaining seconds gives 1600.
      long etaTime = clock.millis() / 1000 + delaySecondsFromUtc;
      String etaTimeStr = formatEtaTime(context, etaTime, tripInfo.route.getTimeZone());
      eta = durationStr + "  •  " + etaTimeStr;
      etaText =  mergeText(etaText, TextUtils.concat(text, "  •  ", eta));
    }
  }

  /**
   * Daylight-time status for both zone names is taken at the current moment. When the names
   * differ, the time is formatted in the route's zone and the route zone's short name is added
   * through the localized label resource.
   */
  private static String formatEtaTime(Context context, long timestamp, TimeZone timeZone) {
    Date etaPointInTime = new Date();
    TimeZone currentTimeZone = TimeZone.getDefault();
    String deviceTimeZoneName = currentTimeZone.getDisplayName(
        currentTimeZone.inDaylightTime(etaPointInTime), TimeZone.SHORT);
    String routeTimeZoneName = timeZone.getDisplayName(
        timeZone.inDaylightTime(etaPointInTime), TimeZone.SHORT);
    // When the device's time zone has the same name as the route's, the zone is left out.
    if (deviceTimeZoneName.equals(routeTimeZoneName)) {
      return TimeFormatter.formatTime(context, timestamp);
    } else {
      String etaFormatted = TimeFormatter.formatTimeInZone(context, timestamp, timeZone);
      return context.getString(
          TimeFormatStrings.etaWithTimeZoneLabel, etaFormatted, routeTimeZoneName);
    }
  }
}
