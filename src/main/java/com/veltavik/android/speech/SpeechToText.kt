package com.veltavik.android.speech

import android.content.Intent
import android.media.AudioManager
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import app.error.logging.LogBroadcaster
import com.veltavik.core.extensions.resumeIfActive
import javax.inject.Inject
import javax.inject.Provider
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.suspendCancellableCoroutine
import app.locale.LanguageManager
import com.veltavik.utils.locales.toLocale
import java.util.concurrent.atomic.AtomicReference

class SpeechToText @Inject constructor(
  private val recognizerFactory: Provider<SpeechRecognizer>,
  private val languageManager: LanguageManager,
  private val logger: LogBroadcaster,
  private val audioManager: AudioManager,
  private val speechAddressCorrection: SpeechAddressCorrection
) {
  sealed class DetectionResult {
    data class Detected(val text: String) : DetectionResult()
    object Cancelled : DetectionResult()
    sealed class Failed: DetectionResult() {
      object Unavailable : Failed()
      object NotPermitted : Failed()
    }
  }

  /** The input level (RMS dB) while listening, for the dialog's volume view. */
  val channel = Channel<Float>()

  private val recognizerRef = AtomicReference<SpeechRecognizer?>()

  /**
   * Suspends until the recognition listener resumes the continuation; cancelling the caller tears
   * the recognizer down and restores the ringer mode.
   */
  suspend fun detectText(): DetectionResult = suspendCancellableCoroutine<DetectionResult> { continuation ->
    val recognizer: SpeechRecognizer = recognizerFactory.get()
    val cancelled = Ref.BooleanRef()

    // Switch the ringer to normal mode while listening; the previous mode is restored on close.
    val volumeBefore = audioManager.ringerMode
    try {
      audioManager.ringerMode = AudioManager.RINGER_MODE_NORMAL
    } catch (e: SecurityException) {
      // Failed to set ringer mode.
    }

    // Holds the recognizer in use so it can be reached outside this call.
    recognizerRef.set(recognizer)

    // Runs on every exit path; compareAndSet clears the reference only if no later call has
    // replaced it with a newer recognizer.
    val invokeOnClose = {
      recognizerRef.compareAndSet(recognizer, null)
      recognizer.setRecognitionListener(null)
      recognizer.stopListening()
      recognizer.cancel()
      try {
        audioManager.ringerMode = volumeBefore
      } catch (e: SecurityException) {
        // Failed to restore ringer mode.
      }
    }

    // The listener is registered before startListening so no callback is missed.
    recognizer.setRecognitionListener(
      SpeechRecognitionListener(cancelled, this, continuation, invokeOnClose)
    )

    try {
      recognizer.startListening(createRecognitionIntent())
    } catch (e : SecurityException) {
      logger.logError(e)
      // Listening is not permitted, e.g. without the RECORD_AUDIO permission.
      continuation.resumeIfActive(DetectionResult.Failed.NotPermitted)
      invokeOnClose()
    }


    continuation.invokeOnCancellation {
      invokeOnClose()
    }
  }.let { it ->
    (it as? DetectionResult.Detected)?.let { detected ->
      val updatedText = speechAddressCorrection.correct(detected.text)
      DetectionResult.Detected(updatedText)
    } ?: it
  }

  /**
   * Stops listening on the recognizer in use, if any; what was heard so far still comes back
   * through the pending [detectText] call.
   */
  fun stopListening() {
    recognizerRef.get()?.stopListening()
  }

  /**
   * Creates a [Intent] for the [SpeechRecognizer].
   */
  private fun createRecognitionIntent() = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
    putExtra(
      RecognizerIntent.EXTRA_LANGUAGE_MODEL,
      RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
    )

    // The language tag comes from the app's language setting rather than the device locale.
    putExtra(
      RecognizerIntent.EXTRA_LANGUAGE,
      languageManager.getSelectedItem().toLocale().toLanguageTag()
    )
  }
}
