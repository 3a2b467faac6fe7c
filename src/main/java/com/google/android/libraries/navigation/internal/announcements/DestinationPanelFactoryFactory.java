/*
 * Holds the thirteen providers a destination panel needs and wraps them in a new
 * DestinationPanelFactoryImpl each time get() is called. Instances come only from the static
 * create method, since the constructor is private. No provider is resolved or null-checked here.
 * The Impl constructor checks the providers, and the values they supply are fetched and checked
 * only when that factory creates a panel. get() returns Object, so callers cast the result to the
 * factory type they need.
 */
package com.google.android.libraries.navigation.internal.announcements;

import android.content.Context;

import com.google.android.libraries.navigation.internal.clock.Clock2;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.config.ConfigProvider;
import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.ms.EventLogger;
import com.google.android.libraries.navigation.internal.ms.PropertyHelper;
import com.google.android.libraries.navigation.internal.sheets.Sheet;
import com.google.android.libraries.navigation.internal.ur.SpeechPlayer;
import com.google.android.libraries.navigation.internal.timing.Timers;

import java.util.concurrent.Executor;

public final class DestinationPanelFactoryFactory implements Factory {
  /**
   * Field names differ from the create parameters (sourceProvider holds the mapSession argument,
   * routeProvider the EventLogger). Position, not name, links each field to the matching Impl
   * constructor argument.
   */
  private final Provider<ConfigProvider> sourceProvider;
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

  /**
   * Arguments are stored in field order. Provider is invariant in its type argument and each
   * position here has a distinct type, so swapping any two positions fails to compile.
   */
  private DestinationPanelFactoryFactory(
      Provider<ConfigProvider> provider,
      Provider<SpeechPlayer> provider2,
      Provider<Context> provider3,
      Provider<Sheet> provider4,
      Provider<Clock2> provider5,
      Provider<PropertyHelper> provider6,
      Provider<EventLogger> provider7,
      Provider<ScheduledExecutor> provider8,
      Provider<Executor> provider9,
      Provider<BaseAnnouncement.AnnouncementCallback> provider10,
      Provider<Boolean> provider11,
      Provider<NavigationContext> provider12,
      Provider<Timers> provider13) {
    this.sourceProvider = provider;
    this.directionsProvider = provider2;
    this.contextProvider = provider3;
    this.sheetProvider = provider4;
    this.prefsProvider = provider5;
    this.stylesProvider = provider6;
    this.routeProvider = provider7;
    this.timerProvider = provider8;
    this.executorProvider = provider9;
    this.optionsProvider = provider10;
    this.enabledProvider = provider11;
    this.featuresProvider = provider12;
    this.settingsProvider = provider13;
  }

  public static DestinationPanelFactoryFactory create(
      Provider<ConfigProvider> mapSession,
      Provider<SpeechPlayer> directions,
      Provider<Context> context,
      Provider<Sheet> sheet,
      Provider<Clock2> prefs,
      Provider<PropertyHelper> styles,
      Provider<EventLogger> route,
      Provider<ScheduledExecutor> timer,
      Provider<Executor> executor,
      Provider<BaseAnnouncement.AnnouncementCallback> options,
      Provider<Boolean> enabled,
      Provider<NavigationContext> features,
      Provider<Timers> settings) {
    // A null provider passes through here unnoticed and fails, with its index from 1 to 13, only
    // once get() builds the Impl.
    return new DestinationPanelFactoryFactory(
        mapSession,
        directions,
        context,
        sheet,
        prefs,
        styles,
        route,
        timer,
        executor,
        options,
        enabled,
        features,
        settings);
  }

  /**
   * Passes the stored fields to the static overload in Impl constructor order.
   */
  private final DestinationPanelFactoryImpl buildFactory() {
    return buildFactory(
        sourceProvider,
        directionsProvider,
        contextProvider,
        sheetProvider,
        prefsProvider,
        stylesProvider,
        routeProvider,
        timerProvider,
        executorProvider,
        optionsProvider,
        enabledProvider,
        featuresProvider,
        settingsProvider);
  }

  private static DestinationPanelFactoryImpl buildFactory(
      Provider<ConfigProvider> mapSessionProvider,
      Provider<SpeechPlayer> directionsProvider,
      Provider<Context> contextProvider,
      Provider<Sheet> sheetProvider,
      Provider<Clock2> prefsProvider,
      Provider<PropertyHelper> stylesProvider,
      Provider<EventLogger> routeProvider,
      Provider<ScheduledExecutor> timerProvider,
      Provider<Executor> executorProvider,
      Provider<BaseAnnouncement.AnnouncementCallback> optionsProvider,
      Provider<Boolean> enabledProvider,
      Provider<NavigationContext> featuresProvider,
      Provider<Timers> settingsProvider) {
    return new DestinationPanelFactoryImpl(
        mapSessionProvider,
        directionsProvider,
        contextProvider,
        sheetProvider,
        prefsProvider,
        stylesProvider,
        routeProvider,
        timerProvider,
        executorProvider,
        optionsProvider,
        enabledProvider,
        featuresProvider,
        settingsProvider);
  }

  @Override
  public final Object get() {
    return buildFactory();
  }

}
