/*
 * Builds a new VoiceEngine each time get is called, resolving every provider again, so sharing
 * depends on how those providers are scoped. The cached audio provider and voice data manager are
 * wrapped with ProviderUtil.lazy, so the engine receives Lazy handles instead of instances.
 * Construction happens in two steps: the constructor takes most dependencies, and injectMembers
 * then supplies a second Clock2, the PropertyHelper and the EventLogger. The static create method
 * is the only way to obtain a factory.
 */
package com.google.android.libraries.navigation.internal.guidanceaudio;

import android.app.Application;

import com.google.android.libraries.navigation.internal.aht.Provider;
import com.google.android.libraries.navigation.internal.agw.Lazy;
import com.google.android.libraries.navigation.internal.agx.Factory;
import com.google.android.libraries.navigation.internal.agx.ProviderUtil;
import com.google.android.libraries.navigation.internal.it.RecognizerConfig;
import com.google.android.libraries.navigation.internal.je.ConfigProvider;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.kw.ClientFactory;
import com.google.android.libraries.navigation.internal.threading.ExecutorSource;
import com.google.android.libraries.navigation.internal.timeformat.DurationFormatter;
import com.google.android.libraries.navigation.internal.ms.EventLogger;
import com.google.android.libraries.navigation.internal.ms.PropertyHelper;
import com.google.android.libraries.navigation.internal.pz.Clock2;
import com.google.android.libraries.navigation.internal.uc.GuidanceSettings;
import com.google.android.libraries.navigation.internal.ur.PlaybackFlags;
import com.google.android.libraries.navigation.internal.ur.SpeechQueue;
import com.google.android.libraries.navigation.internal.vn.SessionTracker;

public final class VoiceEngineFactory implements Factory {
   private final Provider<Application> application;
   private final Provider<GuidanceSettings> settings;
   private final Provider<ExecutorSource> uiHandler;
   private final Provider<ConfigProvider> preferences;
   private final Provider<ClientFactory> flags;
   private final Provider<NavigationContext> logger;
   /**
    * Clock2 handed to the engine constructor, distinct from stateDispatcher.
    */
   private final Provider<Clock2> dispatcher;
   private final Provider<AudioSettings> audioSettings;
   private final Provider<RecognizerConfig> recognizerConfig;
   private final Provider<DurationFormatter> voiceStore;
   private final Provider<SpeechQueue> focusRequester;
   private final Provider<PlaybackFlags> routeSettings;
   private final Provider<SessionTracker> sessionTracker;
   /**
    * Wrapped with ProviderUtil.lazy before being passed to the engine.
    */
   private final Provider<CachedAudioProvider> localeSettings;
   private final Provider<VoiceDataManager> outputFlags;
   /**
    * Clock2 passed to injectMembers, not to the constructor. Because both Clock2 providers share a
    * type, swapping them in create or in the constructor would still compile.
    */
   private final Provider<Clock2> stateDispatcher;
   private final Provider<PropertyHelper> eventLogger;
   private final Provider<EventLogger> logSpecs;

   /**
    * Stores each provider unresolved. Nothing is fetched until get is called.
    */
   private VoiceEngineFactory(
      Provider<Application> application,
      Provider<GuidanceSettings> settings,
      Provider<ExecutorSource> uiHandler,
      Provider<ConfigProvider> preferences,
      Provider<ClientFactory> flags,
      Provider<NavigationContext> logger,
      Provider<Clock2> dispatcher,
      Provider<AudioSettings> audioSettings,
      Provider<RecognizerConfig> recognizerConfig,
      Provider<DurationFormatter> voiceStore,
      Provider<SpeechQueue> focusRequester,
      Provider<PlaybackFlags> routeSettings,
      Provider<SessionTracker> sessionTracker,
      Provider<CachedAudioProvider> localeSettings,
      Provider<VoiceDataManager> outputFlags,
      Provider<Clock2> stateDispatcher,
      Provider<PropertyHelper> eventLogger,
      Provider<EventLogger> logSpecs
   ) {
      super();
      this.application = application;
      this.settings = settings;
      this.uiHandler = uiHandler;
      this.preferences = preferences;
      this.flags = flags;
      this.logger = logger;
      this.dispatcher = dispatcher;
      this.audioSettings = audioSettings;
      this.recognizerConfig = recognizerConfig;
      this.voiceStore = voiceStore;
      this.focusRequester = focusRequester;
      this.routeSettings = routeSettings;
      this.sessionTracker = sessionTracker;
      this.localeSettings = localeSettings;
      this.outputFlags = outputFlags;
      this.stateDispatcher = stateDispatcher;
      this.eventLogger = eventLogger;
      this.logSpecs = logSpecs;
   }

   // The recognizer config is accepted but not handed to the engine.
   private static VoiceEngine newEngine(
      Application application,
      GuidanceSettings settings,
      ExecutorSource executorSource,
      ConfigProvider configProvider,
      ClientFactory clientFactory,
      NavigationContext navigationContext,
      Clock2 clock,
      AudioSettings audioSettings,
      RecognizerConfig recognizerConfig,
      DurationFormatter durationFormatter,
      SpeechQueue speechQueue,
      PlaybackFlags playbackFlags,
      SessionTracker sessionTracker,
      Lazy<CachedAudioProvider> cachedAudioProvider,
      Lazy<VoiceDataManager> voiceDataManager
   ) {
      // Argument order must match VoiceEngine's constructor. Several neighbouring parameters share
      // no type, so a mismatch fails to compile, except where types repeat.
      return new VoiceEngine(application, settings, executorSource, configProvider, clientFactory, navigationContext, clock, audioSettings, durationFormatter, speechQueue, playbackFlags, sessionTracker, cachedAudioProvider, voiceDataManager);
   }

   /**
    * Constructor arguments are resolved first, then member injection runs on the finished engine,
    * so members are only available after newEngine returns.
    */
   private final VoiceEngine buildEngine() {
      VoiceEngine voiceEngine = newEngine(
         this.application.get(),
         this.settings.get(),
         this.uiHandler.get(),
         this.preferences.get(),
         this.flags.get(),
         this.logger.get(),
         this.dispatcher.get(),
         this.audioSettings.get(),
         this.recognizerConfig.get(),
         this.voiceStore.get(),
         this.focusRequester.get(),
         this.routeSettings.get(),
         this.sessionTracker.get(),
         ProviderUtil.lazy(this.localeSettings),
         ProviderUtil.lazy(this.outputFlags)
      );
      // stateDispatcher, eventLogger and logSpecs are resolved only here, after the engine exists.
      voiceEngine.injectMembers(this.stateDispatcher.get(), this.eventLogger.get(), this.logSpecs.get());
      return voiceEngine;
   }

   /**
    * Parameter order matches the private constructor exactly, including the two Clock2 providers,
    * dispatcher before stateDispatcher.
    */
   public static VoiceEngineFactory create(
      Provider<Application> application,
      Provider<GuidanceSettings> settings,
      Provider<ExecutorSource> uiHandler,
      Provider<ConfigProvider> preferences,
      Provider<ClientFactory> flags,
      Provider<NavigationContext> logger,
      Provider<Clock2> dispatcher,
      Provider<AudioSettings> audioSettings,
      Provider<RecognizerConfig> recognizerConfig,
      Provider<DurationFormatter> voiceStore,
      Provider<SpeechQueue> focusRequester,
      Provider<PlaybackFlags> routeSettings,
      Provider<SessionTracker> sessionTracker,
      Provider<CachedAudioProvider> localeSettings,
      Provider<VoiceDataManager> outputFlags,
      Provider<Clock2> stateDispatcher,
      Provider<PropertyHelper> eventLogger,
      Provider<EventLogger> logSpecs
   ) {
      return new VoiceEngineFactory(application, settings, uiHandler, preferences, flags, logger, dispatcher, audioSettings, recognizerConfig, voiceStore, focusRequester, routeSettings, sessionTracker, localeSettings, outputFlags, stateDispatcher, eventLogger, logSpecs);
   }

   /**
    * Returns a freshly built engine on every call, with no caching in this factory.
    */
   @Override
   public final Object get() {
      return this.buildEngine();
   }
}
