/*
 * Wraps an Android TextToSpeech bound to the Google TTS package and exposes it through
 * TextToSpeechEngine. init posts engine creation to platformInfo's ALERT_CONTROLLER thread. The
 * platform's init report is held until initFuture completes after creation; then onEngineInit runs
 * on executor, checks the bound engine and forwards the status. Language calls record the engine's
 * locale in currentLocale, and speak refuses to synthesize unless the engine still reports that
 * locale. Speech is written to a file, as plain text or with a serialized request carrying
 * phonetic modes, while hasVoice selects and caches a voice by name.
 */
package com.google.android.libraries.navigation.internal.guidanceaudio;

import android.app.Application;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.TextToSpeech.OnInitListener;
import android.speech.tts.UtteranceProgressListener;
import android.speech.tts.Voice;

import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.aai.d;
import com.google.android.libraries.navigation.internal.announcements.Announcement;
import com.google.android.libraries.navigation.internal.util.Diagnostics;
import com.google.android.libraries.navigation.internal.navconfig2.NavigationParameters;
import com.google.android.libraries.navigation.internal.phonetics.Pronunciation;
import com.google.android.libraries.navigation.internal.providers4.ConfigSource;
import com.google.android.libraries.navigation.internal.routing5.Guidance;
import com.google.android.libraries.navigation.internal.routing5.Legs;
import com.google.android.libraries.navigation.internal.routing5.Routes;
import com.google.android.libraries.navigation.internal.ago.SessionProto;
import com.google.android.libraries.navigation.internal.ur.TextToSpeechEngine;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;
import com.google.android.libraries.navigation.internal.threading.ExecutorSource;
import com.google.android.libraries.navigation.internal.ttsevents.TtsEventLogger;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Set;
import java.util.concurrent.Executor;

final class TtsProxy implements TextToSpeechEngine {
  private static final d logger = d.a("com/google/android/libraries/navigation/internal/uq/bz");

  /**
   * Completed by initEngine on both the success and failure paths; init's listener chains
   * onEngineInit onto it so that step never runs before tts is assigned.
   */
  public final com.google.android.libraries.navigation.internal.abh.br<Void> initFuture;
  private final Application application;

  private final ExecutorSource platformInfo;

  public final Executor executor;
  private final ConfigSource<NavigationParameters> configSupplier;
  private final TtsEventLogger eventLogger;
  private final TtsFactory ttsFactory;

  private TextToSpeech tts;


  /**
   * Engine locale last read at init or by isLanguageAvailable; speak requires the engine's current
   * language to equal it.
   */
  private Locale currentLocale;
  /**
   * Name last accepted by hasVoice; cleared when a new engine is created or a voice fails to
   * apply.
   */
  private String currentVoice;
  /**
   * Starts at -1; getEngineVersionCode returns it only when positive.
   */
  private long cachedVersionCode;

  public TtsProxy(Application application, ExecutorSource platformInfo, Executor executor, ConfigSource<NavigationParameters> configSupplier, TtsEventLogger eventLogger, TtsFactory ttsFactory) {
    this.cachedVersionCode = -1;
    this.initFuture = new com.google.android.libraries.navigation.internal.abh.br<>();
    this.application = application;
    this.platformInfo = platformInfo;
    this.executor = executor;
    this.configSupplier = configSupplier;
    this.eventLogger = eventLogger;
    this.ttsFactory = ttsFactory;
  }

  /**
   * Leaves -2 (not supported) and -1 (missing data) unchanged, and recomputes any other status
   * from the two locales. Example: with base status 0 or 1, requesting en_US gives 1 if the engine
   * is on en_US, 0 if it is on en_GB, and -2 if it is on fr_FR.
   */
  public static int adjustStatusForLocales(int baseStatus, Locale requestedLocale, Locale currentLocale) {
    boolean localesMatch = true;
    boolean localesMatch2 = localesMatch(requestedLocale, currentLocale);
    boolean languagesMatch = languagesMatch(requestedLocale, currentLocale);
    if (baseStatus == -2 || baseStatus == -1) {
      localesMatch = false;
    }
    if (localesMatch) {
      if (localesMatch2) {
        return 1;
      }
      return languagesMatch ? 0 : -2;
    }
    return baseStatus;
  }

  /**
   * Must run on the ALERT_CONTROLLER thread, which is checked first. A creation failure is
   * reported and turned into an init error (-1) sent through the same listener. The finally block
   * still completes initFuture, so the chained onEngineInit can run.
   */
  private final void initEngine(OnInitListener onInitListener) {
    ExecutorHook.ALERT_CONTROLLER.verifyIsCurrentThread(true);
    try {
      TextToSpeech createTts = this.ttsFactory.createTts(this.application, onInitListener, "com.google.android.tts");
      this.tts = createTts;
      // A new engine invalidates any voice chosen on the previous one.
      this.currentVoice = null;
    } catch (Throwable throwable) {
      try {
        Diagnostics.reportException(throwable, "Exception or error creating TTS");
        onInitListener.onInit(-1);
      } finally {
        this.initFuture.a((Void) null);
      }
      return;
    }
    // Completed only after tts is set, which is what lets onEngineInit read the new engine.
    this.initFuture.a((Void) null);
  }

  /**
   * Any lookup failure, such as the package not being installed, yields -1, which is below the
   * version threshold in speak.
   */
  private final long getEngineVersionCode() {
    int versionCode;
    try {
      if (this.cachedVersionCode > 0) {
        return this.cachedVersionCode;
      }
      versionCode = this.application.getApplicationContext().getPackageManager().getPackageInfo("com.google.android.tts", 0).versionCode;
    } catch (Exception e) {
      return -1L;
    }
    return versionCode;
  }

  private final String readCurrentEngineName() {
    String engineName;
    if (this.tts == null) {
      return null;
    }
    try {
      // Looked up reflectively; any failure to find or invoke the method yields null, which
      // isGoogleTts treats as not Google.
      Method method = TextToSpeech.class.getMethod("getCurrentEngine");
      engineName = (String) method.invoke(this.tts);
    } catch (Exception e) {
      engineName = null;
    }
    return engineName;
  }

  /**
   * Applies the locale through TextToSpeech.setLanguage, then reads back the locale the engine
   * actually uses, adjusts the status against it and stores it as currentLocale. A null locale
   * gives -2 without touching the engine. A missing engine gives -1 and records a null locale. An
   * exception gives -1 and keeps the old locale.
   */
  @Override
  public final int isLanguageAvailable(Locale locale) {
    if (locale == null) {
      return -2;
    }
    int fallback = -1;
    int languageStatus;
    try {
      TextToSpeech textToSpeech = this.tts;
      languageStatus = textToSpeech != null ? textToSpeech.setLanguage(locale) : fallback;
    } catch (Exception exception) {
      Diagnostics.reportError("Exception in TTS.setLanguage(): %s", new Object[]{exception});
      return -1;
    }
    Locale language2 = getLanguage2();
    int adjusted = adjustStatusForLocales(languageStatus, locale, language2);
    this.currentLocale = language2;
    return adjusted;
  }

  @Override
  public final int setLanguage(Locale locale) {
    TextToSpeech textToSpeech;
    if (locale == null || (textToSpeech = this.tts) == null) {
      return -2;
    }
    return textToSpeech.isLanguageAvailable(locale);
  }

  @Override
  public final int setProgressListener(UtteranceProgressListener utteranceProgressListener) {
    TextToSpeech textToSpeech = this.tts;
    return textToSpeech != null ? textToSpeech.setOnUtteranceProgressListener(utteranceProgressListener) : -1;
  }

  @Override
  public final int getStatus() {
    TextToSpeech textToSpeech = this.tts;
    return textToSpeech != null ? textToSpeech.stop() : -1;
  }

  @Override
  public final Locale getLanguage2() {
    Locale language;
    try {
      TextToSpeech textToSpeech = this.tts;
      if (textToSpeech != null) {
        language = textToSpeech.getLanguage();
      } else {
        language = null;
      }
    } catch (Exception e) {
      Diagnostics.reportException(e, "Exception calling getLanguage()");
      return new Locale("crash");
    }

    d.b.a("Proxy.getLanguage(): %s", language != null ? language : "");

    return language;
  }

  @Override
  public final int speak(String text, Announcement announcement, String utteranceId, String fileName) {
    Locale language2 = getLanguage2();
    if (language2 == null || !language2.equals(this.currentLocale)) {
      return -1;
    }
    this.eventLogger.startUtterance();
    this.eventLogger.recordText(text);
    if (announcement != null && this.configSupplier.get().ttsTextProtoEnabled && getEngineVersionCode() >= 210316593) {
      return synthesizeWithParams(text, announcement.details.primaryPhoneticMode(), announcement.details.secondaryPhoneticMode(), utteranceId, fileName);
    }
    return synthesizeToFile(text, utteranceId, fileName);
  }

  public static boolean localesMatch(Locale locale, Locale locale2) {
    // False if either locale is null; otherwise both language and country must match under the
    // three-letter-tolerant rules below.
    return (locale == null || locale2 == null) ? false : languagesMatch(locale, locale2) && countriesMatch(locale, locale2);
  }

  public final boolean isGoogleTts() {
    String readCurrentEngineName = readCurrentEngineName();
    return readCurrentEngineName != null && readCurrentEngineName.equals("com.google.android.tts");
  }

  /**
   * Also accepts a first locale whose three-letter code equals the second's code. For example,
   * Locale("en") matches Locale("eng") because getISO3Language of en is eng; the check runs in one
   * direction only. If no three-letter code exists, the MissingResourceException falls back to the
   * plain comparison.
   */
  public static boolean languagesMatch(Locale locale, Locale locale2) {
    if (locale != null && locale2 != null) {
      boolean equals = locale.getLanguage().equals(locale2.getLanguage());
      try {
        return equals | locale.getISO3Language().equals(locale2.getLanguage());
      } catch (MissingResourceException e) {
        return equals;
      }
    }
    return false;
  }

  /**
   * Configured bundle entries are written after the two defaults, so an entry with the same key
   * replaces them. The text is wrapped in a one-step, one-waypoint request: phonetic modes go into
   * pronunciation info, then guidance, a leg, a step with an empty label and the text, a terminal
   * route, a waypoint and a trip. The serialized request is attached under the TextProto key.
   */
  public final int synthesizeWithParams(String text, int primaryPhoneticMode, int secondaryPhoneticMode, String utteranceId, String fileName) {
    Bundle bundle = new Bundle();
    bundle.putString("utteranceId", utteranceId);
    bundle.putString("com.google.android.tts:Mode", "LocalOnly");
    for (NavigationParameters.TtsBundleEntry entry : this.configSupplier.get().ttsBundleEntries) {
      bundle.putString(entry.key, entry.value);
    }
    Pronunciation.PhoneticModes.PhoneticModesBuilder modesBuilder = (Pronunciation.PhoneticModes.PhoneticModesBuilder) Pronunciation.PhoneticModes.DEFAULT_INSTANCE.q();
    if (!modesBuilder.b.B()) {
      modesBuilder.r();
    }
    Pronunciation.PhoneticModes modes = (Pronunciation.PhoneticModes) modesBuilder.b;
    modes.presenceBits |= 1;
    modes.primaryMode = primaryPhoneticMode;
    if (!modesBuilder.b.B()) {
      modesBuilder.r();
    }
    Pronunciation.PhoneticModes modes2 = (Pronunciation.PhoneticModes) modesBuilder.b;
    modes2.presenceBits |= 2;
    modes2.secondaryMode = secondaryPhoneticMode;
    Pronunciation.PhoneticModes builtModes = (Pronunciation.PhoneticModes) modesBuilder.p();
    Pronunciation.PronunciationInfo.PronunciationInfoBuilder infoBuilder = (Pronunciation.PronunciationInfo.PronunciationInfoBuilder) Pronunciation.PronunciationInfo.DEFAULT_INSTANCE.q();
    if (!infoBuilder.b.B()) {
      infoBuilder.r();
    }
    Pronunciation.PronunciationInfo info = (Pronunciation.PronunciationInfo) infoBuilder.b;
    // getClass() on a null value throws NullPointerException, so each nested message is checked
    // before it is stored; text is checked the same way below.
    builtModes.getClass();
    info.phoneticModes = builtModes;
    info.presenceBits |= 16;
    Pronunciation.PronunciationInfo builtInfo = (Pronunciation.PronunciationInfo) infoBuilder.p();
    Guidance.GuidanceInfo.GuidanceInfoBuilder guidanceBuilder = (Guidance.GuidanceInfo.GuidanceInfoBuilder) Guidance.GuidanceInfo.DEFAULT_INSTANCE.q();
    if (!guidanceBuilder.b.B()) {
      guidanceBuilder.r();
    }
    Guidance.GuidanceInfo guidanceInfo = (Guidance.GuidanceInfo) guidanceBuilder.b;
    builtInfo.getClass();
    guidanceInfo.pronunciation = builtInfo;
    guidanceInfo.presenceBits |= 1;
    Guidance.GuidanceInfo guidanceInfo2 = (Guidance.GuidanceInfo) guidanceBuilder.p();
    Legs.Leg.LegBuilder legBuilder = (Legs.Leg.LegBuilder) Legs.Leg.DEFAULT_INSTANCE.q();
    if (!legBuilder.b.B()) {
      legBuilder.r();
    }
    Legs.Leg leg = (Legs.Leg) legBuilder.b;
    guidanceInfo2.getClass();
    leg.guidance = guidanceInfo2;
    leg.presenceBits |= 1;
    Legs.Leg leg2 = (Legs.Leg) legBuilder.p();
    Routes.Step.StepBuilder stepBuilder = (Routes.Step.StepBuilder) Routes.Step.DEFAULT_INSTANCE.q();
    if (!stepBuilder.b.B()) {
      stepBuilder.r();
    }
    Routes.Step step3 = (Routes.Step) stepBuilder.b;
    leg2.getClass();
    step3.leg = leg2;
    step3.presenceBits |= 8;
    if (!stepBuilder.b.B()) {
      stepBuilder.r();
    }
    Routes.Step step4 = (Routes.Step) stepBuilder.b;
    step4.presenceBits |= 2;
    step4.label = "";
    if (!stepBuilder.b.B()) {
      stepBuilder.r();
    }
    Routes.Step step5 = (Routes.Step) stepBuilder.b;
    text.getClass();
    step5.presenceBits |= 4;
    step5.text = text;
    Routes.Step builtStep = (Routes.Step) stepBuilder.p();
    Routes.Route.RouteBuilder routeBuilder = ((Routes.Route.RouteBuilder) Routes.Route.DEFAULT_INSTANCE.q()).addStep(builtStep);
    if (!routeBuilder.b.B()) {
      routeBuilder.r();
    }
    Routes.Route route = (Routes.Route) routeBuilder.b;
    route.presenceBits |= 2;
    route.terminal = true;
    Routes.Route builtRoute = (Routes.Route) routeBuilder.p();
    Routes.Trip.Waypoint2.WaypointBuilder waypointBuilder = (Routes.Trip.Waypoint2.WaypointBuilder) Routes.Trip.Waypoint2.DEFAULT_INSTANCE.q();
    if (!waypointBuilder.b.B()) {
      waypointBuilder.r();
    }
    Routes.Trip.Waypoint2 waypoint2 = (Routes.Trip.Waypoint2) waypointBuilder.b;
    builtRoute.getClass();
    waypoint2.content = builtRoute;
    waypoint2.contentCase = 2;
    Routes.Trip.Waypoint2 waypoint22 = (Routes.Trip.Waypoint2) waypointBuilder.p();
    SessionProto.SessionRequest.SessionRequestBuilder requestBuilder = (SessionProto.SessionRequest.SessionRequestBuilder) SessionProto.SessionRequest.DEFAULT_INSTANCE.q();
    Routes.Trip.TripBuilder tripBuilder = ((Routes.Trip.TripBuilder) Routes.Trip.DEFAULT_INSTANCE.q()).addWaypoint(waypoint22);
    Routes.Trip trip = (Routes.Trip) tripBuilder.p();
    if (!requestBuilder.b.B()) {
      requestBuilder.r();
    }
    SessionProto.SessionRequest sessionRequest = (SessionProto.SessionRequest) requestBuilder.b;
    trip.getClass();
    sessionRequest.trip = trip;
    sessionRequest.presenceBits |= 1;
    bundle.putByteArray("com.google.android.tts:TextProto", ((SessionProto.SessionRequest) requestBuilder.p()).o());
    TextToSpeech textToSpeech = this.tts;
    // Audio is written to fileName; without an engine the request is still built and then
    // discarded, returning -1.
    return textToSpeech != null ? textToSpeech.synthesizeToFile(text, bundle, new File(fileName), utteranceId) : -1;
  }

  /**
   * Uses the same bundle as synthesizeWithParams but without the serialized request; returns -1
   * without an engine.
   */
  public final int synthesizeToFile(String text, String utteranceId, String fileName) {
    Bundle bundle = new Bundle();
    bundle.putString("utteranceId", utteranceId);
    bundle.putString("com.google.android.tts:Mode", "LocalOnly");
    for (NavigationParameters.TtsBundleEntry entry : this.configSupplier.get().ttsBundleEntries) {
      bundle.putString(entry.key, entry.value);
    }
    TextToSpeech textToSpeech = this.tts;
    if (textToSpeech != null) {
      return textToSpeech.synthesizeToFile(text, bundle, new File(fileName), utteranceId);
    }
    return -1;
  }

  /**
   * Runs on executor only after initFuture is done, which the first line checks. A success status
   * is downgraded to -1 when the bound engine is not the Google package or when reading its state
   * throws. For example, a fallback engine turns 0 into -1, and TtsController then reports 2.
   */
  private final void onEngineInit(int status, OnInitListener onInitListener) {
    az.b(this.initFuture.isDone());
    if (status == 0) {
      try {
        this.currentLocale = getLanguage2();
        if (!isGoogleTts()) {
          status = -1;
        }
        this.eventLogger.recordEngine(readCurrentEngineName());
      } catch (Exception e) {
        Diagnostics.reportException(e, "Exception after TTS reported init SUCCESS");
        status = -1;
      }
    }
    onInitListener.onInit(status);
  }

  @Override
  public final void init(OnInitListener onInitListener) {
    if (this.tts == null) {
      final OnInitListener engineInitListener = new OnInitListener() {
        @Override
        public void onInit(int status) {
          TtsProxy.this.initFuture.a(new Runnable() {
            @Override
            public void run() {
              TtsProxy.this.onEngineInit(status, onInitListener);
            }
          }, TtsProxy.this.executor);
        }
      };
      this.platformInfo.execute(new Runnable() {
        @Override
        public void run() {
          TtsProxy.this.initEngine(engineInitListener);
        }
      }, ExecutorHook.ALERT_CONTROLLER);
    }
  }

  @Override
  public final void setSpeechRate(float f) {
    TextToSpeech textToSpeech = this.tts;
    if (textToSpeech != null) {
      textToSpeech.setSpeechRate(f);
    }
  }

  public static boolean countriesMatch(Locale locale, Locale locale2) {
    if (locale != null && locale2 != null) {
      boolean equals = locale.getCountry().equals(locale2.getCountry());
      try {
        return equals | locale.getISO3Country().equals(locale2.getCountry());
      } catch (MissingResourceException e) {
        return equals;
      }
    }
    return false;
  }

  /**
   * setVoice returns 0 on success; the requested name, not the voice's own name, is cached so that
   * hasVoice can return early next time.
   */
  private final boolean applyVoice(Voice voice, String voiceName) {
    TextToSpeech textToSpeech = this.tts;
    boolean applied = textToSpeech != null && textToSpeech.setVoice(voice) == 0;
    if (applied) {
      this.currentVoice = voiceName;
    } else {
      this.currentVoice = null;
    }
    return applied;
  }

  @Override
  public final boolean hasVoice(String voiceName) {
    if (this.tts == null) {
      return false;
    }
    if (this.currentVoice != null && this.currentVoice.equals(voiceName)) {
      return true;
    }
    if (voiceName.isEmpty()) {
      Locale locale = this.currentLocale;
      boolean available = locale != null && isLanguageAvailable(locale) != -1;
      if (available) {
        this.currentVoice = voiceName;
      } else {
        this.currentVoice = null;
      }
      return available;
    }
    Set<Voice> voices = this.tts.getVoices();
    if (voices == null) {
      return false;
    }
    // Only voices whose names end in local are considered, and the first one in the set's
    // iteration order wins. Two prefixes match only fixed short names, so fis-us-vocoded becomes
    // fis-us and matches en-us-x-fis-local; other names match by substring.
    String baseName = voiceName.replace("-vocoded", "");
    for (Voice voice : voices) {
      if (voice.getName().endsWith("local")) {
        if (voice.getName().startsWith("en-us-x-fis")) {
          if (baseName.equals("fis-us")) {
            return applyVoice(voice, voiceName);
          }
        } else if (voice.getName().startsWith("en-us-x-afh")) {
          if (baseName.equals("afh-us")) {
            return applyVoice(voice, voiceName);
          }
        } else if (voice.getName().contains(baseName)) {
          return applyVoice(voice, voiceName);
        }
      }
    }
    return false;
  }

  /**
   * Static entry point that forwards to the private onEngineInit.
   */
  public static void dispatchEngineInit(TtsProxy instance, int status, OnInitListener onInitListener) {
    instance.onEngineInit(status, onInitListener);
  }
}
