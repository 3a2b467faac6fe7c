/*
 * Plays guidance cards as speech sessions, keeping at most one active and one pending
 * AudioPlaybackController, guarded by this object's lock. speak screens each request against the
 * route policy and the drive-state checks. createSession then either starts the request at once or
 * parks it as pending behind the active session, cancelling any earlier pending one. resume later
 * promotes the pending session or clears the active one. startGuidance must run first, because it
 * attaches the AudioFocusController that startActiveSession, resume and getVoice fetch through
 * checkNotNull; session starts and provider setup run on the ALERT_CONTROLLER executor, and
 * cancellation callbacks are posted to the UI thread.
 */
package com.google.android.libraries.navigation.internal.guidanceaudio;

import static com.google.android.libraries.navigation.internal.base.Checks.checkNotNull;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Vibrator;

import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.config.ConfigProvider;
import com.google.android.libraries.navigation.internal.flags3.ClientFactory;
import com.google.android.libraries.navigation.internal.flags3.PreferenceKeys;
import com.google.android.libraries.navigation.internal.ms.EventLogger;
import com.google.android.libraries.navigation.internal.ms.PropertyHelper;
import com.google.android.libraries.navigation.internal.audiofetch.Fetcher;
import com.google.android.libraries.navigation.internal.clock.Clock2;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;
import com.google.android.libraries.navigation.internal.threading.ExecutorSource;
import com.google.android.libraries.navigation.internal.timeformat.DurationFormatter;
import com.google.android.libraries.navigation.internal.guidance2.GuidanceSession;
import com.google.android.libraries.navigation.internal.speech.FocusMode;
import com.google.android.libraries.navigation.internal.ur.PlaybackFlags;
import com.google.android.libraries.navigation.internal.ur.PlaybackResult;
import com.google.android.libraries.navigation.internal.ur.SpeechPlayer;
import com.google.android.libraries.navigation.internal.ur.SpeechQueue;
import com.google.android.libraries.navigation.internal.speech.SpeechTrigger;
import com.google.android.libraries.navigation.internal.speechoutput.SpeechOutput;
import com.google.android.libraries.navigation.internal.uu.CardInfo;
import com.google.android.libraries.navigation.internal.notification.Notifier;

import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/** A {@link SpeechPlayer} that runs guidance sessions one at a time and manages audio focus. */
public class VoiceEngine implements SpeechPlayer {
  private static final Logger2 LOGGER = Logger2.forName("com/google/android/libraries/navigation/internal/uq/e");

  private final Application application;
  private final GuidanceSession driveStateProvider;
  private final ExecutorSource handler;
  private final SpeechOutput playbackController;
  /**
   * The public constructor fills these with an AudioSourceProvider and a PlaybackProvider, both
   * built from the app resources, options and preferences, plus a VibrationPatternSelector over
   * the system vibrator; patternProvider is a VibrationPatternProvider built on the clock
   * ConfigProvider.
   */
  public final SpeechSessionFactory primaryPatterns;
  public final SpeechSessionFactory secondaryPatterns;
  public final SpeechSessionFactory fallbackPatterns;
  public final VibrationPatternProvider patternProvider;
  public final Notifier notifier;
  private final ClientFactory preferences;
  private final SpeechQueue routePolicy;
  /**
   * A ConfigProvider, passed on to AudioFocusManager.create and to VibrationPatternProvider.
   */
  private final ConfigProvider clock;
  private final Provider<CachedAudioProvider> primaryFactory;
  private final Provider<? extends LocaleAwareAudioProvider> secondaryFactory;
  /**
   * Focus controller that only attachStateMonitor sets. It is null until startGuidance runs, so
   * resume, getVoice and startActiveSession fail in checkNotNull if called earlier.
   */
  private AudioFocusController listener;
  /**
   * At most one waiting session. A newer one takes its place only after the old one's listener is
   * sent CANCELLED.
   */
  private AudioPlaybackController pendingSession;
  /**
   * Session that currently owns audio. resume clears it when nothing is pending, and setMuted
   * always clears it.
   */
  private AudioPlaybackController activeSession;
  /**
   * Card of the last active session, saved by resume so createSession can still weigh a new
   * request against it once activeSession is gone; setMuted resets it.
   */
  private CardInfo lastRoute;
  private final NavigationContext config;
  private final PlaybackFlags featureFlags;
  private final AudioSettings options;
  public static final Set<CardInfo.CardType> ANNOUNCE_TYPES =
      EnumSet.of(
          CardInfo.CardType.PREPARE,
          CardInfo.CardType.ACT,
          CardInfo.CardType.SUCCESS,
          CardInfo.CardType.OTHER_WITH_LOCALIZED_NAME);

  private BroadcastReceiver localeReceiver;

  /**
   * A single shared handle, returned by speak and createSession whenever they reject a request
   * before a session exists.
   */
  private static final SpeechPlayer.Utterance NO_OP_CALLBACK = new NoOpCallback();

  /** Notified by the speech queue; re-checks the current sessions. */
  private final SpeechQueue.OnDoneListener sessionCallback = new ControllerCallback(this);

  /**
   * Builds its own collaborators, including a SpeechOutput created from the app, formatter and
   * system clock, and delegates everything else to the private constructor.
   */
  public VoiceEngine(
      final Application application,
      GuidanceSession driveStateProvider,
      ExecutorSource handler,
      ConfigProvider clock,
      ClientFactory preferences,
      NavigationContext config,
      Clock2 systemClock,
      AudioSettings options,
      DurationFormatter timeFormatter,
      SpeechQueue queue,
      PlaybackFlags workflow,
      Notifier notifier,
      Provider<CachedAudioProvider> primaryFactory,
      Provider<RouteAction> secondaryFactory) {
    this(
        new AudioSourceProvider(application.getResources(), options, preferences),
        new PlaybackProvider(application.getResources(), options, preferences),
        new VibrationPatternSelector(
            (Vibrator) application.getSystemService(Context.VIBRATOR_SERVICE)),
        application,
        driveStateProvider,
        config,
        clock,
        preferences,
        queue,
        primaryFactory,
        secondaryFactory,
        SpeechOutput.create(application, timeFormatter, systemClock),
        notifier,
        handler,
        workflow,
        new VibrationPatternProvider(clock),
        options);
  }

  /**
   * Only stores its arguments. No focus listener, locale receiver or queue listener is attached
   * until startGuidance.
   */
  private VoiceEngine(
      SpeechSessionFactory primaryPatterns,
      SpeechSessionFactory secondaryPatterns,
      SpeechSessionFactory fallbackPatterns,
      final Application application,
      GuidanceSession driveStateProvider,
      NavigationContext config,
      ConfigProvider clock,
      ClientFactory preferences,
      SpeechQueue routePolicy,
      Provider<CachedAudioProvider> primaryFactory,
      Provider<? extends LocaleAwareAudioProvider> secondaryFactory,
      SpeechOutput playbackController,
      Notifier notifier,
      ExecutorSource handler,
      PlaybackFlags workflow,
      VibrationPatternProvider patternProvider,
      AudioSettings options) {
    this.application = application;
    this.driveStateProvider = driveStateProvider;
    this.preferences = preferences;
    this.config = config;
    this.handler = handler;
    this.playbackController = playbackController;
    this.primaryPatterns = primaryPatterns;
    this.secondaryPatterns = secondaryPatterns;
    this.fallbackPatterns = fallbackPatterns;
    this.patternProvider = patternProvider;
    this.notifier = notifier;
    this.routePolicy = routePolicy;
    this.clock = clock;
    this.primaryFactory = primaryFactory;
    this.secondaryFactory = secondaryFactory;
    this.featureFlags = workflow;
    this.options = options;
  }

  /**
   * Cancels the pending session first, which sends its listener CANCELLED, and then asks the
   * active one to cancel itself; activeSession stays set.
   */
  @Override
  public final synchronized void pause() {
    if (pendingSession != null) {
      cancelPendingSession();
    }
    if (activeSession != null) {
      activeSession.cancel();
    }
  }

  /** Called whenever the {@link SpeechQueue} changes its policy. */
  public final synchronized void onPolicyChanged() {
    // Drop the sessions whose trigger is no longer allowed.
    AudioPlaybackController pending = pendingSession;
    AudioPlaybackController active = activeSession;
    // A trigger listed in routePolicy counts as blocked, the reverse of isAllowedByRoutePolicy's
    // first test. This runs each time ControllerCallback relays the queue's onDone.
    if (pending != null && routePolicy.contains(pending.trigger)) {
      cancelPendingSession();
    }
    if (active != null && routePolicy.contains(active.trigger)) {
      active.cancel();
    }
  }

  @Override
  public final synchronized void resume() {
    // Save the finishing session's card so the next createSession still compares against it.
    if (activeSession != null) {
      lastRoute = activeSession.request;
    }
    // Proceeds if the pending session's trigger is allowed now; only if that test fails is
    // releaseFocus called. Example: a pending session whose trigger is in routePolicy, with
    // releaseFocus returning true, still takes the first branch below and starts.
    if ((pendingSession != null && isAllowedByRoutePolicy(pendingSession.trigger))
        || checkNotNull(listener).releaseFocus()) {
      if (pendingSession != null) {
        AudioPlaybackController candidate = pendingSession;
        pendingSession = null;
        startActiveSession(candidate);
      } else {
        // Nothing is waiting, so forget the active session and return focus to DEFAULT.
        activeSession = null;
        checkNotNull(listener).setMode(FocusMode.DEFAULT);
      }
    }
  }

  /**
   * setMuted also calls this, so muting releases the primary provider and closes SpeechOutput
   * before resetting it.
   */
  @Override
  public final void release() {
    synchronized (this) {
      getPrimaryProvider().release();
    }
    playbackController.close();
  }

  public final synchronized AudioFocusController getVoice() {
    return checkNotNull(listener);
  }

  /**
   * True only when the speaking flag is set, a vibrator is present and, while the drive state is
   * CRUISING, the trigger is neither GUIDANCE nor CONNECTIVITY.
   */
  public final boolean allowsVibrationFor(SpeechTrigger trigger) {
    return featureFlags.speaking
        && hasVibrator(application)
        && (driveStateProvider.getState() != GuidanceSession.State2.CRUISING
            || (trigger != SpeechTrigger.GUIDANCE && trigger != SpeechTrigger.CONNECTIVITY));
  }

  /**
   * Same CRUISING rule as allowsVibrationFor, but gated by the cancelled flag instead of a
   * vibrator check.
   */
  public final boolean allowsSpeechFor(SpeechTrigger trigger) {
    return featureFlags.cancelled
        && (driveStateProvider.getState() != GuidanceSession.State2.CRUISING
            || (trigger != SpeechTrigger.GUIDANCE && trigger != SpeechTrigger.CONNECTIVITY));
  }

  /**
   * Same CRUISING rule, and the trigger must also be absent from routePolicy.
   */
  public final boolean isAllowedByRoutePolicy(SpeechTrigger trigger) {
    return !routePolicy.contains(trigger)
        && (driveStateProvider.getState() != GuidanceSession.State2.CRUISING
            || (trigger != SpeechTrigger.GUIDANCE && trigger != SpeechTrigger.CONNECTIVITY));
  }

  @Override
  public final synchronized SpeechTrigger getToken() {
    return activeSession != null ? activeSession.trigger : null;
  }

  /**
   * Matches the handle by identity. A pending handle is dropped with a CANCELLED callback, the
   * active one is asked to cancel itself, and any other handle such as NO_OP_CALLBACK is ignored.
   */
  @Override
  public final synchronized void cancel(Utterance callback) {
    if (callback == pendingSession) {
      cancelPendingSession();
    } else if (activeSession == callback) {
      activeSession.cancel();
    }
  }

  /** Cancel the pending speech (if any) and notify the listener. */
  private void cancelPendingSession() {
    // Copies the field and then clears it, so the CANCELLED callback posted to the UI thread
    // refers to a session no longer held here. A null pending session or a null callback posts
    // nothing.
    AudioPlaybackController pending = pendingSession;
    // Drop the pending response.
    pendingSession = null;
    if (pending != null) {
      Listener callback = pending.callback;
      if (callback != null) {
        handler.executeOn(
            () -> callback.onComplete(PlaybackResult.CANCELLED), ExecutorHook.UI_THREAD);
      }
    }
  }

  /**
   * Calls the listener synchronously, right after the UI_THREAD check, instead of posting it as
   * cancelPendingSession does; a null listener is skipped.
   */
  public static void notifyNeverPlayed(SpeechPlayer.Listener callback) {
    if (callback != null) {
      ExecutorHook.UI_THREAD.checkAllowed(true);
      callback.onComplete(PlaybackResult.NEVER_PLAYED);
    }
  }

  // The keyguard service is looked up, but its state does not block playback.
  private final boolean isDeviceLocked() {
    KeyguardManager keyguardManager =
        (KeyguardManager) application.getSystemService(Context.KEYGUARD_SERVICE);
    return false;
  }

  @Override
  public SpeechPlayer.Utterance speak(
      CardInfo request, SpeechTrigger trigger, SpeechPlayer.Listener callback) {
    boolean keyguardLocked = isDeviceLocked();
    // Since listed triggers are already rejected by the second test, a request reaches
    // createSession only if isAllowedByRoutePolicy, allowsVibrationFor or allowsSpeechFor holds.
    // Example: GUIDANCE while CRUISING fails all three checks and gets NEVER_PLAYED.
    if (keyguardLocked
        || routePolicy.contains(trigger)
        || !(isAllowedByRoutePolicy(trigger) || allowsVibrationFor(trigger) || allowsSpeechFor(trigger))) {
      notifyNeverPlayed(callback);
      return NO_OP_CALLBACK;
    }
      return createSession(request, trigger, callback);
  }

  @Override
  public final void stop() {
    // Posts to the alert controller thread and, holding the lock there, asks the active session to
    // tryPlay. If no session is active, it does nothing.
    handler.executeOn(
        () -> {
          synchronized (this) {
            AudioPlaybackController active = activeSession;
            if (active != null) {
              active.tryPlay();
            }
          }
        },
        ExecutorHook.ALERT_CONTROLLER);
  }

  private synchronized SpeechPlayer.Utterance createSession(
      CardInfo request, SpeechTrigger trigger, SpeechPlayer.Listener callback) {
    // A null card is reported as NEVER_PLAYED before any session object is built.
    if (request == null) {
      notifyNeverPlayed(callback);
      return NO_OP_CALLBACK;
    }
    AudioPlaybackController candidate =
        new AudioPlaybackController(
            handler,
            this,
            routePolicy,
            request,
            trigger,
            callback,
            application.getApplicationContext(),
            application.getResources(),
            options);

    // Compare against the active card or, failing that, the card resume saved last.
    CardInfo active = null;
    if (activeSession != null) {
      active = activeSession.request;
    } else if (lastRoute != null) {
      active = lastRoute;
    }

    // A non-interruptible trigger that should not replace that card is refused, and the new
    // session object is returned without being installed. Example: active session present and
    // shouldReplace false gives NEVER_PLAYED, with activeSession and pendingSession unchanged.
    if (!trigger.policy.interruptible && active != null && !candidate.shouldReplace(active)) {
      // If there is an active session and this session shouldn't replace it notify and drop
      notifyNeverPlayed(callback);
      return candidate;
    }

    // While something plays, the newcomer becomes the only pending session and any older pending
    // one gets CANCELLED; otherwise it starts at once.
    if (activeSession != null) {
      cancelPendingSession();
      pendingSession = candidate;
    } else {
      startActiveSession(candidate);
    }
    return candidate;
  }

  /**
   * Does all the setup that startGuidance needs: it stores the focus controller, has both
   * providers fetched on the alert thread, registers a LocaleChangeReceiver for
   * ACTION_LOCALE_CHANGED, and hooks sessionCallback into routePolicy so queue changes reach
   * onPolicyChanged.
   */
  private synchronized void attachStateMonitor(AudioFocusController listener) {
    this.listener = listener;
    // Create both audio providers on the alert controller thread.
    handler.executeOn(
        () -> {
          getPrimaryProvider();
          getSecondaryProvider();
        },
        ExecutorHook.ALERT_CONTROLLER);
    localeReceiver = new LocaleChangeReceiver(this);
    application.registerReceiver(localeReceiver, new IntentFilter(Intent.ACTION_LOCALE_CHANGED));
    routePolicy.setOnDoneListener(sessionCallback);
  }

  /**
   * False when the service lookup returns null or the device reports no vibrator.
   */
  private static boolean hasVibrator(Application application) {
    Vibrator vibrator = (Vibrator) application.getSystemService(Context.VIBRATOR_SERVICE);
    return vibrator != null && vibrator.hasVibrator();
  }

  public final CachedAudioProvider getPrimaryProvider() {
    return primaryFactory.get();
  }

  public final LocalizedAudioProvider getSecondaryProvider() {
    return secondaryFactory.get();
  }

  /**
   * A missing key reads as the empty default, so it counts as no stored locale.
   */
  public final boolean hasStoredLocale() {
    return !preferences.getString(PreferenceKeys.STORED_LOCALE, "").isEmpty();
  }

  public final boolean isEnabled() {
    return config.getVoiceConfig().enabled;
  }

  /**
   * Runs on the caller's thread without the lock and passes no listener, so fetch results are not
   * reported back here. A disabled voice config or an empty list requests nothing.
   */
  @Override
  public final void enqueue(List<CardInfo> routeList) {
    if (!isEnabled()) {
      return;
    }
    // The first request is fetched soon, the rest are prefetched.
    for (int i = 0; i < routeList.size(); i++) {
      if (i == 0) {
        getPrimaryProvider().requestAudio(routeList.get(i), /* listener= */ null, Fetcher.RequestPriority.SOON);
      } else {
        getPrimaryProvider().requestAudio(routeList.get(i), /* listener= */ null, Fetcher.RequestPriority.PREFETCH);
      }
    }
  }

  /** Start the navigation audio controller. */
  public final void startGuidance(
      Clock2 systemClock, PropertyHelper properties, EventLogger statsLogger) {
    // Must run before speak or resume can start a session, because attachStateMonitor is the only
    // place the focus listener is set.
    AudioFocusManager audioFocusManager =
        AudioFocusManager.create(
            application, driveStateProvider, this, preferences, clock, systemClock, properties, statsLogger, handler);

    attachStateMonitor(audioFocusManager);
  }

  /**
   * Posts a reset of the secondary provider to the current default locale on the alert thread;
   * sessions are left as they are.
   */
  @Override
  public final void shutdown() {
    handler.executeOn(
        () -> secondaryFactory.get().setLocale(Locale.getDefault()), ExecutorHook.ALERT_CONTROLLER);
  }

  /**
   * With true, non-sticky pending and active sessions are cancelled and sticky ones are left to
   * run.
   */
  @Override
  public final synchronized void setMuted(boolean request) {
    if (request) {
      AudioPlaybackController pending = pendingSession;
      // Do not cancel a session that's requested sticky
      if (pending != null && !pending.trigger.policy.sticky) {
        cancelPendingSession();
      }
      AudioPlaybackController active = activeSession;
      if (active != null && !active.trigger.policy.sticky) {
        active.cancel();
      }
    }
    // These steps run for false as well: the engine stops tracking the active session without
    // cancelling it, a pending session stays pending, release closes playback and
    // playbackController is reset.
    this.activeSession = null;
    this.lastRoute = null;
    release();
    playbackController.reset();
  }

  private synchronized void startActiveSession(AudioPlaybackController trigger) {
    activeSession = trigger;
    // Example: a TRANSIENT policy gives DUCK, and every other focus mode gives RELEASE. The focus
    // switch happens before startOrQueue is posted to the alert thread.
    int focusMode =
        trigger.trigger.policy.focusMode == FocusMode.TRANSIENT
            ? FocusMode.DUCK
            : FocusMode.RELEASE;
    checkNotNull(listener).setMode(focusMode);
    handler.executeOn(() -> trigger.startOrQueue(), ExecutorHook.ALERT_CONTROLLER);
  }

  public static Provider secondaryFactoryOf(VoiceEngine engine) {
    return engine.secondaryFactory;
  }

  public static Provider primaryFactoryOf(VoiceEngine engine) {
    return engine.primaryFactory;
  }

  /**
   * The same SpeechOutput that release closes and setMuted resets.
   */
  @Override
  public final SpeechOutput getSpeechOutput() {
    return playbackController;
  }

}
