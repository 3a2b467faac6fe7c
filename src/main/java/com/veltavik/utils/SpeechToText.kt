/*
 * Wraps the Android SpeechRecognizer in a suspend call that produces one RecognitionResult per
 * listening session. detectText takes a new recognizer from the provider, switches the ringer to
 * normal mode, registers a RecognitionCallback and starts listening in the current language. The
 * callback resumes the waiting coroutine on a result or an error, then runs the shared onClose
 * cleanup, which detaches the listener, stops and cancels the recognizer and restores the ringer
 * mode. Loudness levels reach rmsChannel only after speech has begun.
 */
package com.veltavik.utils

import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import com.veltavik.core.extensions.resumeSafely
import com.veltavik.kit.extensions.offerSafely
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Provider
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.suspendCancellableCoroutine
import app.locale.LanguageManager
import logging.Logger

class SpeechToText(
  private val recognizerFactory: Provider<SpeechRecognizer>,
  private val languageManager: LanguageManager,
  private val logger: Logger,
  private val audioManager: AudioManager
) {
  sealed class RecognitionResult {
    data class Detected(val text: String) : RecognitionResult()
    sealed class Failure : RecognitionResult() {
      object AudioError : Failure()
      object UnknownError : Failure()
    }
    object NoSpeech : RecognitionResult()
  }

  /**
   * A [Channel] in which RMS values will be sent as the user is speaking.
   * If the user is not speaking, or the system is not listening, no RMS values will be sent
   * along the channel.
   */
  val rmsChannel = Channel<Float>()

  /**
   * Holds the recognizer of the session in progress; onClose clears it only if it still refers to
   * that same recognizer, so a newer session's entry is kept.
   */
  private val activeRecognizer = AtomicReference<SpeechRecognizer>()

  suspend fun detectText(): RecognitionResult = suspendCancellableCoroutine { continuation ->
    val recognizer = recognizerFactory.get()
    // A mutable box shared with the callback, so onBeginningOfSpeech can set it and onRmsChanged
    // can read it.
    val speechStarted = Ref.BooleanRef()

    // Switch the ringer to normal mode while listening; the previous mode is restored
    // when the recognizer closes.
    val currentAudioMode = audioManager.ringerMode
    // If changing the ringer mode throws SecurityException, the exception is swallowed and
    // listening goes ahead in the current mode.
    try {
      audioManager.ringerMode = AudioManager.RINGER_MODE_NORMAL
    } catch (t: SecurityException) { }

    activeRecognizer.set(recognizer)

    // Cleanup shared by every way a session ends: a result, a mapped error, a failed start and
    // cancellation of the caller.
    fun onClose() {
      activeRecognizer.compareAndSet(recognizer, null)
      recognizer.setRecognitionListener(null)
      recognizer.stopListening()
      recognizer.cancel()
      try {
        audioManager.ringerMode = currentAudioMode // Revert ringer state
      } catch (t: SecurityException) { }
    }

    recognizer.setRecognitionListener(RecognitionCallback(speechStarted, continuation, ::onClose))
    try {
      val recognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
      recognizerIntent.putExtra(
        RecognizerIntent.EXTRA_LANGUAGE_MODEL,
        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
      )
      recognizerIntent.putExtra(
        RecognizerIntent.EXTRA_LANGUAGE,
        languageManager.languageTag(languageManager.current())
      )
      recognizer.startListening(recognizerIntent)
    } catch (t: SecurityException) {
      logger.log(t)
      continuation.resumeSafely(RecognitionResult.Failure.UnknownError)
      onClose()
    }

    // If the caller's coroutine is cancelled while waiting, the recognizer is still released and
    // the ringer mode restored.
    continuation.invokeOnCancellation { onClose() }
  }

  private inner class RecognitionCallback(
    private val speechStarted: Ref.BooleanRef,
    private val continuation: CancellableContinuation<RecognitionResult>,
    private val onClose: () -> Unit
  ) : RecognitionListener {
    override fun onReadyForSpeech(params: Bundle?) {}
    override fun onBeginningOfSpeech() { speechStarted.element = true }
    override fun onRmsChanged(rmsdB: Float) {
      // Only forward RMS changes once speech has begun.
      if (speechStarted.element) {
        rmsChannel.offerSafely(rmsdB)
      }
    }
    override fun onBufferReceived(buffer: ByteArray?) {}
    override fun onEndOfSpeech() {}
    /**
     * ERROR_CLIENT is ignored, so the continuation is not resumed and the session stays open until
     * another callback or cancellation. Timeout and no-match become NoSpeech, and any other code
     * becomes UnknownError.
     */
    override fun onError(error: Int) {
      when (error) {
        SpeechRecognizer.ERROR_AUDIO -> {
          continuation.resumeSafely(RecognitionResult.Failure.AudioError)
          onClose()
        }
        SpeechRecognizer.ERROR_CLIENT -> {}
        SpeechRecognizer.ERROR_SPEECH_TIMEOUT, SpeechRecognizer.ERROR_NO_MATCH -> {
          continuation.resumeSafely(RecognitionResult.NoSpeech)
          onClose()
        }
        else -> {
          continuation.resumeSafely(RecognitionResult.Failure.UnknownError)
          onClose()
        }
      }
    }
    /**
     * Only the first entry is used: ["turn left", "turn lift"] gives Detected("turn left"). A null
     * bundle or an empty list gives NoSpeech.
     */
    override fun onResults(results: Bundle?) {
      val resultString =
        results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION) ?: emptyList()
      if (resultString.isNotEmpty()) {
        val text = resultString[0]
        continuation.resumeSafely(RecognitionResult.Detected(text))
      } else {
        continuation.resumeSafely(RecognitionResult.NoSpeech)
      }
      onClose()
    }
    override fun onPartialResults(partialResults: Bundle?) {}
    override fun onEvent(eventType: Int, params: Bundle?) {}
  }
}
