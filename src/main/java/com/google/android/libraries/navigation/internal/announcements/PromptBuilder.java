/*
 * Creates a PromptSubscriber from fifteen injected providers plus a PromptRequest supplied on each
 * call. The constructor only stores the providers after checking that none is null. Their values
 * are fetched in createPrompt, so each prompt gets whatever the providers return at that moment.
 * Every argument goes through requireNonNull, which puts the position of a null argument in the
 * exception message.
 */
package com.google.android.libraries.navigation.internal.announcements;

import android.content.Context;

import com.google.android.libraries.navigation.internal.clock.Clock2;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.curvular.CardUpdater;
import com.google.android.libraries.navigation.internal.eventbus.ConfigProvider;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.icon.RenderCache;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.ms.EventLogger;
import com.google.android.libraries.navigation.internal.ms.PropertyHelper;
import com.google.android.libraries.navigation.internal.prompts.PromptRequest;
import com.google.android.libraries.navigation.internal.resources.ResourceHolder;
import com.google.android.libraries.navigation.internal.ur.SpeechPlayer;
import com.google.android.libraries.navigation.internal.timeformat.DurationFormatter;

import java.util.concurrent.Executor;

public final class PromptBuilder {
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
   /**
    * This Boolean is unboxed in createPrompt only after its null check, so a null value fails with
    * index 12 rather than a bare unboxing exception.
    */
   private final Provider<Boolean> enabled;
   private final Provider<CardUpdater> muteController;
   private final Provider<NavigationContext> etaProvider;
   private final Provider<ResourceHolder> resources;

   /**
    * Only the providers themselves are checked here; a provider that later returns null is caught
    * in createPrompt. The indexes 1 to 15 follow the parameter order.
    */
   public PromptBuilder(Provider<ConfigProvider> eventBus, Provider<SpeechPlayer> settings, Provider<Context> context, Provider<Clock2> formatter, Provider<PropertyHelper> audioManager, Provider<EventLogger> locale, Provider<ScheduledExecutor> clock, Provider<Executor> executor, Provider<BaseAnnouncement.AnnouncementCallback> routeProvider, Provider<RenderCache> navState, Provider<DurationFormatter> logger, Provider<Boolean> enabled, Provider<CardUpdater> muteController, Provider<NavigationContext> etaProvider, Provider<ResourceHolder> resources) {
      this.eventBus = requireNonNull(eventBus, 1);
      this.settings = requireNonNull(settings, 2);
      this.context = requireNonNull(context, 3);
      this.formatter = requireNonNull(formatter, 4);
      this.audioManager = requireNonNull(audioManager, 5);
      this.locale = requireNonNull(locale, 6);
      this.clock = requireNonNull(clock, 7);
      this.executor = requireNonNull(executor, 8);
      this.routeProvider = requireNonNull(routeProvider, 9);
      this.navState = requireNonNull(navState, 10);
      this.logger = requireNonNull(logger, 11);
      this.enabled = requireNonNull(enabled, 12);
      this.muteController = requireNonNull(muteController, 13);
      this.etaProvider = requireNonNull(etaProvider, 14);
      this.resources = requireNonNull(resources, 15);
   }

   /**
    * Returns the value unchanged so checks can be inlined in argument lists. A null value raises
    * NullPointerException naming the index, for example "Argument index: 7" for the clock
    * provider.
    */
   private static <T> T requireNonNull(T value, int index) {
      if (value == null) {
         throw new NullPointerException(androidx.compose.foundation.a_2.b("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ", index));
      } else {
         return value;
      }
   }

   /**
    * Every provider's get() is called on each invocation, and each result is checked before
    * construction. The indexes follow the PromptSubscriber argument order, so the request is 15
    * and resources becomes 16 here, while resources is 15 in the constructor.
    */
   public final PromptSubscriber createPrompt(PromptRequest request) {
      return new PromptSubscriber(requireNonNull(this.eventBus.get(), 1), requireNonNull(this.settings.get(), 2), requireNonNull(this.context.get(), 3), requireNonNull(this.formatter.get(), 4), requireNonNull(this.audioManager.get(), 5), requireNonNull(this.locale.get(), 6), requireNonNull(this.clock.get(), 7), requireNonNull(this.executor.get(), 8), requireNonNull(this.routeProvider.get(), 9), requireNonNull(this.navState.get(), 10), requireNonNull(this.logger.get(), 11), requireNonNull(this.enabled.get(), 12).booleanValue(), requireNonNull(this.muteController.get(), 13), requireNonNull(this.etaProvider.get(), 14), requireNonNull(request, 15), requireNonNull(this.resources.get(), 16));
   }
}
