/*
 * Creates DestinationPanel instances from a PanelRequest by resolving thirteen providers on each
 * call and passing their values, in constructor order, to the panel. The providers themselves are
 * null-checked once at construction. The request and every provided value are checked again on
 * each createPanel call, because get() runs per panel. The one-argument createPanel goes through
 * DestinationPanelFactoryHelper, which calls back into the two-argument form with
 * asyncEventEnabled false.
 */
package com.google.android.libraries.navigation.internal.announcements;

import android.content.Context;

import com.google.android.libraries.navigation.internal.clock.Clock2;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.config.ConfigProvider;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.ms.EventLogger;
import com.google.android.libraries.navigation.internal.ms.PropertyHelper;
import com.google.android.libraries.navigation.internal.prompts.PanelRequest;
import com.google.android.libraries.navigation.internal.sheets.Sheet;
import com.google.android.libraries.navigation.internal.ur.SpeechPlayer;
import com.google.android.libraries.navigation.internal.timing.Timers;

import java.util.concurrent.Executor;

public final class DestinationPanelFactoryImpl implements DestinationPanelFactory {
  private final Provider<ConfigProvider> mapSessionProvider;
  private final Provider<SpeechPlayer> directionsProvider;
  private final Provider<Context> contextProvider;
  private final Provider<Sheet> sheetProvider;
  private final Provider<Clock2> prefsProvider;
  private final Provider<PropertyHelper> stylesProvider;
  private final Provider<EventLogger> routeProvider;
  private final Provider<ScheduledExecutor> timerProvider;
  private final Provider<Executor> executorProvider;
  private final Provider<BaseAnnouncement.AnnouncementCallback> optionsProvider;
  private final Provider<Boolean> enabledProvider;
  private final Provider<NavigationContext> featuresProvider;
  private final Provider<Timers> settingsProvider;

  public DestinationPanelFactoryImpl(
      Provider<ConfigProvider> provided,
      Provider<SpeechPlayer> provided2,
      Provider<Context> provided3,
      Provider<Sheet> provided4,
      Provider<Clock2> provided5,
      Provider<PropertyHelper> provided6,
      Provider<EventLogger> provided7,
      Provider<ScheduledExecutor> provided8,
      Provider<Executor> provided9,
      Provider<BaseAnnouncement.AnnouncementCallback> provided10,
      Provider<Boolean> provided11,
      Provider<NavigationContext> provided12,
      Provider<Timers> provided13) {
    // Indexes here run 1 to 13 over the providers, while createPanel numbers the request 1 and the
    // provider values 2 to 14. The same provider therefore reports different indexes:
    // contextProvider is 3 here but 4 when its value is null.
    this.mapSessionProvider = requireNonNull(provided, 1);
    this.directionsProvider = requireNonNull(provided2, 2);
    this.contextProvider = requireNonNull(provided3, 3);
    this.sheetProvider = requireNonNull(provided4, 4);
    this.prefsProvider = requireNonNull(provided5, 5);
    this.stylesProvider = requireNonNull(provided6, 6);
    this.routeProvider = requireNonNull(provided7, 7);
    this.timerProvider = requireNonNull(provided8, 8);
    this.executorProvider = requireNonNull(provided9, 9);
    this.optionsProvider = requireNonNull(provided10, 10);
    this.enabledProvider = requireNonNull(provided11, 11);
    this.featuresProvider = requireNonNull(provided12, 12);
    this.settingsProvider = requireNonNull(provided13, 13);
  }

  /**
   * enabledProvider yields a Boolean, and checking it before it is unboxed into the constructor's
   * boolean parameter turns a null into the indexed NullPointerException instead of an unboxing
   * failure.
   */
  @Override
  public final DestinationPanel createPanel(PanelRequest data, boolean asyncEventEnabled) {
    // Each provided value is checked again per call, with indexes counting from 1 for the request,
    // so a provider returning null fails with its position.
    return new DestinationPanel(
        requireNonNull(data, 1),
        requireNonNull(mapSessionProvider.get(), 2),
        requireNonNull(directionsProvider.get(), 3),
        requireNonNull(contextProvider.get(), 4),
        requireNonNull(sheetProvider.get(), 5),
        requireNonNull(prefsProvider.get(), 6),
        requireNonNull(stylesProvider.get(), 7),
        requireNonNull(routeProvider.get(), 8),
        requireNonNull(timerProvider.get(), 9),
        requireNonNull(executorProvider.get(), 10),
        requireNonNull(optionsProvider.get(), 11),
        requireNonNull(enabledProvider.get(), 12),
        requireNonNull(featuresProvider.get(), 13),
        requireNonNull(settingsProvider.get(), 14),
        asyncEventEnabled);
  }

  /**
   * Returns the value unchanged so calls can wrap arguments inline; a null throws
   * NullPointerException whose message ends with the index.
   */
  private static <T> T requireNonNull(T value, int index) {
    if (value != null) {
      return value;
    } else {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
              + index);
    }
  }

  @Override
  public final DestinationPanel createPanel(PanelRequest data) {
    // Goes through the helper rather than the two-argument form directly; the effect is
    // asyncEventEnabled false.
    return DestinationPanelFactoryHelper.createPanel(this, data);
  }

}
