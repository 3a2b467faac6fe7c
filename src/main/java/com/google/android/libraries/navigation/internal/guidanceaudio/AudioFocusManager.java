/*
 * Arbitrates Android audio focus between spoken guidance and voice input, synchronizing on the
 * shared SpeechPlayer's monitor. Guidance calls requestFocus before speaking and releaseFocus
 * afterwards. onRecognitionEvent records the recording state with a timestamp, stops current
 * speech while voice input is active, and posts AudioStateEvents on the event bus. While voice
 * input is active and no response is pending, focus is refused, and setMode only stores the
 * guidance mode until recognition returns to idle. When a non-default media route is in use, focus
 * is taken together with a switch to the default route through RouteController.
 */
package com.google.android.libraries.navigation.internal.guidanceaudio;

import android.app.Application;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.mediarouter.media.MediaRouter;

import com.google.android.libraries.navigation.internal.aai.Logger2;
import com.google.android.libraries.navigation.internal.routing.GestureType;
import com.google.android.libraries.navigation.internal.flags.ElementTagsMain;
import com.google.android.libraries.navigation.internal.bluetooth.PermissionMode;
import com.google.android.libraries.navigation.internal.bluetooth.PermissionModeSelector;
import com.google.android.libraries.navigation.internal.iu.RecognitionEvent;
import com.google.android.libraries.navigation.internal.je.ConfigProvider;
import com.google.android.libraries.navigation.internal.kw.ClientFactory;
import com.google.android.libraries.navigation.internal.kw.PreferenceKeys;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;
import com.google.android.libraries.navigation.internal.threading.ExecutorSource;
import com.google.android.libraries.navigation.internal.impression.ActionDirection;
import com.google.android.libraries.navigation.internal.impression.GeoPoint;
import com.google.android.libraries.navigation.internal.ms.EventLogger;
import com.google.android.libraries.navigation.internal.ms.PropertyHelper;
import com.google.android.libraries.navigation.internal.pz.Clock2;
import com.google.android.libraries.navigation.internal.uc.GuidanceSettings;
import com.google.android.libraries.navigation.internal.ur.PlaybackType;
import com.google.android.libraries.navigation.internal.ur.SpeechAudioState;
import com.google.android.libraries.navigation.internal.ur.SpeechPlayer;
import com.google.android.libraries.navigation.internal.us.AudioStateEvent;
import com.google.android.libraries.navigation.internal.zp.VoiceProtos;

import java.util.concurrent.TimeUnit;

final class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener, AudioFocusController {
   private static final Logger2 LOGGER = Logger2.create("com/google/android/libraries/navigation/internal/uq/w");
   /**
    * One minute (60,000 ms). A non-idle recognition state older than this is treated as stale by
    * shouldKeepFocus and reset to IDLE.
    */
   private static final long FOCUS_TIMEOUT_MS;
   private final Application application;
   /**
    * Its monitor guards all state changes here. It also supplies the current playback token and is
    * interrupted when voice input starts.
    */
   private final SpeechPlayer lock;
   private final GuidanceSettings settings;
   private final ClientFactory featureFlags;
   private final ConfigProvider eventBus;
   private final Clock2 clock;
   private final RouteController routeController;
   private final RouteControllerListener routeListener;
   private final AudioManager audioManager;
   private AudioFocusRequest focusRequest;
   private final PropertyHelper eventLogger;
   private final EventLogger logSpec;
   private final ExecutorSource scheduler;
   /**
    * Cached outcome of the last focus attempt, one of AudioFocusStates. While it is not
    * STATE_IDLE, requestFocus returns it without asking the system again.
    */
   private int focusStatus;
   private int requestedFocus;
   /**
    * Read only by requestFocus. While it is zero, a muted default route refuses focus.
    */
   private int pendingCount;
   /**
    * Type of the last posted AudioStateEvent, starting at 0. updateFocus drops a post whose type
    * equals it.
    */
   private int lastRequestType;
   private int lastRequestSource;
   private VoiceProtos.VoiceMessage.RecordingState recognitionState;
   private long lastStateChangeMillis;

   private AudioFocusManager(
      Application application,
      GuidanceSettings settings,
      SpeechPlayer lock,
      ClientFactory featureFlags,
      ConfigProvider eventBus,
      Clock2 clock,
      RouteController routeController,
      PropertyHelper eventLogger,
      EventLogger logSpec,
      ExecutorSource scheduler
   ) {
      super();
      this.routeListener = new VolumeRestorer(this);
      this.application = application;
      this.lock = lock;
      this.settings = settings;
      this.featureFlags = featureFlags;
      this.eventBus = eventBus;
      this.clock = clock;
      this.routeController = routeController;
      this.audioManager = (AudioManager)this.application.getSystemService("audio");
      this.eventLogger = eventLogger;
      this.logSpec = logSpec;
      this.scheduler = scheduler;
      this.focusStatus = AudioFocusStates.STATE_IDLE;
      this.requestedFocus = SpeechAudioState.INITIAL;
   }

   /**
    * abandonAudioFocusRequest needs the stored request, so below API 26, or before any request,
    * the listener-based call is used. Resetting focusStatus makes the next requestFocus ask the
    * system again.
    */
   private final void abandonFocus() {
      if (Build.VERSION.SDK_INT >= 26 && this.focusRequest != null) {
         this.audioManager.abandonAudioFocusRequest(this.focusRequest);
      } else {
         this.audioManager.abandonAudioFocus(this);
      }

      this.focusStatus = AudioFocusStates.STATE_IDLE;
   }

   /**
    * Called once, by create: it subscribes to the bus, posts the initial mode, and then attaches
    * the route listener. The initial mode is posted only if INITIAL differs from lastRequestType,
    * which is still 0.
    */
   private final void startMonitoring() {
      UiThreadSubscriber.register(this.eventBus, this);
      this.setMode(SpeechAudioState.INITIAL);
      this.routeController.setListener(this.routeListener);
   }

   /**
    * In LEGACY permission mode, any call state other than CALL_STATE_IDLE (0) counts, and a
    * missing TelephonyManager counts as no call. Otherwise the audio mode must be MODE_IN_CALL (2)
    * or MODE_IN_COMMUNICATION (3).
    */
   private final boolean isCallActive() {
      if (PermissionModeSelector.getPermissionMode() == PermissionMode.LEGACY) {
         TelephonyManager telephonyManager = (TelephonyManager)this.application.getSystemService("phone");
         return telephonyManager != null && telephonyManager.getCallState() != 0;
      } else {
         int mode = this.audioManager.getMode();
         return mode == 2 || mode == 3;
      }
   }

   /**
    * True while recognition is PROCESSING and the player holds a response token, so the spoken
    * answer to a voice query may still take focus.
    */
   private final boolean isAwaitingResponse() {
      return VoiceProtos.VoiceMessage.RecordingState.PROCESSING == this.recognitionState
         && (
            PlaybackType.RESPONSE == this.lock.getToken()
               || PlaybackType.RESPONSE_KEEP_PLAYING_ON_STOP_NAVIGATION == this.lock.getToken()
         );
   }

   /**
    * True while recognition is in a non-idle state entered less than a minute ago. An older state
    * is forced to IDLE through setState, which also posts the stored mode. For example, PROCESSING
    * set at t and checked at t + 61,000 ms returns false.
    */
   private final boolean shouldKeepFocus() {
      if (this.recognitionState != null && this.recognitionState != VoiceProtos.VoiceMessage.RecordingState.IDLE) {
         if (this.clock.currentTimeMillis() - this.lastStateChangeMillis < FOCUS_TIMEOUT_MS) {
            return true;
         } else {
            this.setState(VoiceProtos.VoiceMessage.RecordingState.IDLE);
            return false;
         }
      } else {
         return false;
      }
   }

   /**
    * If a voice route is available, it requests AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE (4), and on
    * success switches the route and yields STATE_DUCKED. Otherwise, types that may duck request
    * AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK (3) and other types request 4, giving STATE_GRANTED or
    * STATE_IDLE.
    */
   @Override
   public final int requestFocus(PlaybackType type) {
      synchronized (this.lock) {
         if (this.shouldKeepFocus() && !this.isAwaitingResponse()) {
            this.focusStatus = AudioFocusStates.STATE_IDLE;
            return this.focusStatus;
         }

         if (this.focusStatus != AudioFocusStates.STATE_IDLE) {
            return this.focusStatus;
         }

         if (this.routeController.isVoiceRouteAvailable()) {
            // Speech on a default route at volume 0 would be inaudible, so focus is refused unless
            // pendingCount is nonzero.
            if (this.routeController.getVolume2() == 0 && this.pendingCount == 0) {
               this.focusStatus = AudioFocusStates.STATE_IDLE;
               return this.focusStatus;
            }

            if (this.tryRequestFocus(type, 4)) {
               this.routeController.selectVoiceRoute();
               this.focusStatus = AudioFocusStates.STATE_DUCKED;
            } else {
               this.focusStatus = AudioFocusStates.STATE_IDLE;
            }
         } else {
            this.focusStatus = this.tryRequestFocus(type, type.focusOptions.mayDuck ? 3 : 4) ? AudioFocusStates.STATE_GRANTED : AudioFocusStates.STATE_IDLE;
         }

         // During a call, SPEAK_DURING_CALLS (default true) reports STATE_GRANTED even if the
         // request failed, while focusStatus keeps the real outcome.
         if (this.isCallActive()) {
            return this.featureFlags.getBoolean(PreferenceKeys.SPEAK_DURING_CALLS, true) ? AudioFocusStates.STATE_GRANTED : this.focusStatus;
         }

         return this.focusStatus;
      }
   }

   // Posts the last reported state on the UI thread after a short delay.
   private final void scheduleFocusUpdate(int type) {
      // The fields are set before the delay, so an updateFocus with the same type in the meantime
      // is dropped. After 100 ms the task posts whatever values the fields then hold, reading them
      // under the lock.
      this.lastRequestType = type;
      this.lastRequestSource = AudioStateEvent.Origin.GUIDANCE;
      this.scheduler.executeDelayed(() -> {
         synchronized (this.lock) {
            if (this.lastRequestType != 0 && this.lastRequestSource != 0) {
               ConfigProvider bus = this.eventBus;
               int requestType = this.lastRequestType;
               bus.post(new AudioStateEvent(requestType, this.lastRequestSource));
            }
         }
      }, ExecutorHook.UI_THREAD, 100L);
   }

   /**
    * MediaRouteVoiceController asserts the UI thread in its constructor, so this must be called on
    * the UI thread.
    */
   public static AudioFocusController create(
      Application application,
      GuidanceSettings settings,
      SpeechPlayer lock,
      ClientFactory featureFlags,
      ConfigProvider eventBus,
      Clock2 clock,
      PropertyHelper eventLogger,
      EventLogger logSpec,
      ExecutorSource scheduler
   ) {
      RouteController routeController = new MediaRouteVoiceController(featureFlags, MediaRouter.getInstance(application));
      AudioFocusManager manager = new AudioFocusManager(application, settings, lock, featureFlags, eventBus, clock, routeController, eventLogger, logSpec, scheduler);
      manager.startMonitoring();
      return manager;
   }

   /**
    * Only a change of type posts an event. The same type arriving with a different source is
    * dropped and does not update lastRequestSource.
    */
   private final void updateFocus(int type, int source) {
      if (type != this.lastRequestType) {
         this.lastRequestType = type;
         this.lastRequestSource = source;
         this.eventBus.post(new AudioStateEvent(type, source));
      }
   }

   /**
    * Recording state numbers unknown to forNumber count as IDLE. Unless guidance is OFF, RECORDING
    * and LISTENING each log a voice-input impression with a different element tag, and other
    * states log nothing.
    */
   public final void onRecognitionEvent(RecognitionEvent event) {
      synchronized (this.lock) {
         VoiceProtos.VoiceMessage.RecordingState state = VoiceProtos.VoiceMessage.RecordingState.forNumber(event.voiceMessage.recordingState);
         if (state == null) {
            state = VoiceProtos.VoiceMessage.RecordingState.IDLE;
         }

         this.setState(state);
         if (this.settings.getMode() != GuidanceSettings.Mode.OFF) {
            if (state != VoiceProtos.VoiceMessage.RecordingState.RECORDING) {
               if (state == VoiceProtos.VoiceMessage.RecordingState.LISTENING) {
                  this.eventLogger
                     .log(
                        this.logSpec.createBuilder().withElement(GeoPoint.of(ElementTagsMain.tertiaryGroupTag)),
                        new ActionDirection(GestureType.INPUT_VOICE),
                        GeoPoint.of(ElementTagsMain.tertiaryGroupTag)
                     );
               }
            } else {
               this.eventLogger
                  .log(
                     this.logSpec.createBuilder().withElement(GeoPoint.of(ElementTagsMain.quaternaryTag)),
                     new ActionDirection(GestureType.INPUT_VOICE),
                     GeoPoint.of(ElementTagsMain.quaternaryTag)
                  );
            }
         }
      }
   }

   /**
    * The mode is always stored. While voice input blocks it, posting waits until setState returns
    * recognition to IDLE.
    */
   @Override
   public final void setMode(int mode) {
      synchronized (this.lock) {
         this.requestedFocus = mode;
         if (this.shouldKeepFocus() && !this.isAwaitingResponse()) {
            return;
         }

         this.updateFocus(mode, AudioStateEvent.Origin.GUIDANCE);
      }
   }

   /**
    * Callers hold the lock. On returning to IDLE, the stored mode is posted, with a 100 ms delay
    * if the last posted type was DEFERRED. Any other state stops speech and posts the mapped state
    * tagged as voice input.
    */
   private final void setState(VoiceProtos.VoiceMessage.RecordingState state) {
      this.recognitionState = state;
      this.lastStateChangeMillis = this.clock.currentTimeMillis();
      if (state == VoiceProtos.VoiceMessage.RecordingState.IDLE) {
         if (this.lastRequestType == SpeechAudioState.DEFERRED) {
            this.scheduleFocusUpdate(this.requestedFocus);
         } else {
            this.updateFocus(this.requestedFocus, AudioStateEvent.Origin.GUIDANCE);
         }
      } else {
         this.lock.interrupt();
         this.updateFocus(SpeechAudioState.fromRecordingState(state), AudioStateEvent.Origin.VOICE_INPUT);
      }
   }

   /**
    * restoreDefaultRoute returns true when it has started switching back to the saved route. In
    * that case focus is kept and this returns false.
    */
   @Override
   public final boolean releaseFocus() {
      synchronized (this.lock) {
         boolean released = !this.routeController.restoreDefaultRoute();
         if (released) {
            this.abandonFocus();
         }

         return released;
      }
   }

   /**
    * A new AudioFocusRequest is built and stored on each call from API 26 on. Older versions use
    * STREAM_MUSIC (3). Only AUDIOFOCUS_REQUEST_GRANTED (1) counts as success.
    */
   private final boolean tryRequestFocus(PlaybackType type, int durationHint) {
      int result;
      if (Build.VERSION.SDK_INT >= 26) {
         this.focusRequest = new AudioFocusRequest.Builder(durationHint).setAudioAttributes(type.toAudioAttributes()).setOnAudioFocusChangeListener(this).build();
         result = this.audioManager.requestAudioFocus(this.focusRequest);
      } else {
         result = this.audioManager.requestAudioFocus(this, 3, durationHint);
      }

      return result == 1;
   }

   public static int getPendingCount(AudioFocusManager manager) {
      return manager.pendingCount;
   }

   public static void setFocusStatus(AudioFocusManager manager, int focusStatus) {
      manager.focusStatus = focusStatus;
   }

   public static AudioManager getAudioManager(AudioFocusManager manager) {
      return manager.audioManager;
   }

   public static void resetPendingCount(AudioFocusManager manager, int count) {
      manager.pendingCount = 0;
   }

   public static SpeechPlayer getLock(AudioFocusManager manager) {
      return manager.lock;
   }

   public static void abandonFocusFor(AudioFocusManager manager) {
      manager.abandonFocus();
   }

   @Override
   public final void onAudioFocusChange(int focusChange) {
   }

   static {
      FOCUS_TIMEOUT_MS = TimeUnit.MINUTES.toMillis(1L);
   }
}
