/*
 * Injection factory that produces PromptBuilder instances from fifteen providers. create stores
 * the providers without checking them. get builds a new PromptBuilder around those same providers
 * on every call. Null checks happen only in the PromptBuilder constructor, so a null provider
 * passed to create is reported when get is called, not earlier.
 */
package com.google.android.libraries.navigation.internal.announcements;

import android.content.Context;

import com.google.android.libraries.navigation.internal.clock.Clock2;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.curvular.CardUpdater;
import com.google.android.libraries.navigation.internal.eventbus.ConfigProvider;
import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.icon.RenderCache;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.ms.EventLogger;
import com.google.android.libraries.navigation.internal.ms.PropertyHelper;
import com.google.android.libraries.navigation.internal.resources.ResourceHolder;
import com.google.android.libraries.navigation.internal.ur.SpeechPlayer;
import com.google.android.libraries.navigation.internal.timeformat.DurationFormatter;

import java.util.concurrent.Executor;

public final class PromptFactory implements Factory {
   private final Provider<ConfigProvider> eventBus;
   private final Provider<SpeechPlayer> settings;
   private final Provider<Context> context;
   private final Provider<Clock2> formatter;
   private final Provider<PropertyHelper> audioManager;
   private final Provider<EventLogger> locale;
   private final Provider<ScheduledExecutor> clock;
   private final Provider<Executor> executor;
   private final Provider<BaseAnnouncement.AnnouncementCallback> routeProvider;
   private final Provider<RenderCache> navState;
   private final Provider<DurationFormatter> logger;
   private final Provider<Boolean> enabled;
   private final Provider<CardUpdater> muteController;
   private final Provider<NavigationContext> etaProvider;
   private final Provider<ResourceHolder> resources;

   /**
    * Private so that instances come only from create. The providers are kept as given, with no
    * null check and no call to get().
    */
   private PromptFactory(Provider<ConfigProvider> eventBus, Provider<SpeechPlayer> settings, Provider<Context> context, Provider<Clock2> formatter, Provider<PropertyHelper> audioManager, Provider<EventLogger> locale, Provider<ScheduledExecutor> clock, Provider<Executor> executor, Provider<BaseAnnouncement.AnnouncementCallback> routeProvider, Provider<RenderCache> navState, Provider<DurationFormatter> logger, Provider<Boolean> enabled, Provider<CardUpdater> muteController, Provider<NavigationContext> etaProvider, Provider<ResourceHolder> resources) {
      this.eventBus = eventBus;
      this.settings = settings;
      this.context = context;
      this.formatter = formatter;
      this.audioManager = audioManager;
      this.locale = locale;
      this.clock = clock;
      this.executor = executor;
      this.routeProvider = routeProvider;
      this.navState = navState;
      this.logger = logger;
      this.enabled = enabled;
      this.muteController = muteController;
      this.etaProvider = etaProvider;
      this.resources = resources;
   }

   /**
    * The argument order must match the constructor exactly. All fifteen parameters are Provider
    * types, but several share a type parameter, so the compiler cannot catch swaps between them.
    */
   public static PromptFactory create(Provider<ConfigProvider> eventBus, Provider<SpeechPlayer> settings, Provider<Context> context, Provider<Clock2> formatter, Provider<PropertyHelper> audioManager, Provider<EventLogger> locale, Provider<ScheduledExecutor> clock, Provider<Executor> executor, Provider<BaseAnnouncement.AnnouncementCallback> routeProvider, Provider<RenderCache> navState, Provider<DurationFormatter> logger, Provider<Boolean> enabled, Provider<CardUpdater> muteController, Provider<NavigationContext> etaProvider, Provider<ResourceHolder> resources) {
      return new PromptFactory(eventBus, settings, context, formatter, audioManager, locale, clock, executor, routeProvider, navState, logger, enabled, muteController, etaProvider, resources);
   }

   /**
    * No instance is cached. Each call yields a distinct PromptBuilder, although all of them share
    * this factory's provider objects.
    */
   private final PromptBuilder buildInstance() {
      return createInstance(this.eventBus, this.settings, this.context, this.formatter, this.audioManager, this.locale, this.clock, this.executor, this.routeProvider, this.navState, this.logger, this.enabled, this.muteController, this.etaProvider, this.resources);
   }

   /**
    * Passes the providers straight to PromptBuilder, whose constructor throws NullPointerException
    * with the argument index if any of them is null.
    */
   private static PromptBuilder createInstance(Provider<ConfigProvider> eventBus, Provider<SpeechPlayer> settings, Provider<Context> context, Provider<Clock2> formatter, Provider<PropertyHelper> audioManager, Provider<EventLogger> locale, Provider<ScheduledExecutor> clock, Provider<Executor> executor, Provider<BaseAnnouncement.AnnouncementCallback> routeProvider, Provider<RenderCache> navState, Provider<DurationFormatter> logger, Provider<Boolean> enabled, Provider<CardUpdater> muteController, Provider<NavigationContext> etaProvider, Provider<ResourceHolder> resources) {
      return new PromptBuilder(eventBus, settings, context, formatter, audioManager, locale, clock, executor, routeProvider, navState, logger, enabled, muteController, etaProvider, resources);
   }

   @Override
   public final Object get() {
      return this.buildInstance();
   }
}
