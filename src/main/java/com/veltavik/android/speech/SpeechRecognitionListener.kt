/*
 * Bridges SpeechRecognizer's callbacks to a suspended coroutine. onResults and onError each choose
 * a DetectionResult and pass it to finish, which resumes the continuation and then calls onClose.
 * The finished flag arrives from the caller as a Ref, so the caller and this listener always see
 * the same value.
 */
package com.veltavik.android.speech

import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import com.veltavik.android.speech.SpeechToText.DetectionResult
import com.veltavik.core.extensions.resumeIfActive
import kotlinx.coroutines.CancellableContinuation
import kotlin.jvm.internal.Ref

/**
 * Turns the recogniser's callbacks for one [SpeechToText.detectText] call into its result: the
 * first hypothesis, Cancelled when nothing was heard, or a failure. The first outcome wins and
 * closes the recogniser; [finished] marks that, so later callbacks (the recogniser reports
 * ERROR_CLIENT after it is cancelled) are ignored. Input levels go to [SpeechToText.channel].
 */
class SpeechRecognitionListener(
  private val finished: Ref.BooleanRef,
  private val speechToText: SpeechToText,
  private val continuation: CancellableContinuation<DetectionResult>,
  private val onClose: () -> Unit
) : RecognitionListener {

  private fun finish(result: DetectionResult) {
    // The flag is checked and set before resuming, so a second outcome neither resumes the
    // continuation again nor calls onClose again.
    if (finished.element) return
    finished.element = true
    continuation.resumeIfActive(result)
    onClose()
  }

  override fun onResults(results: Bundle?) {
    // A null bundle, a missing list or an empty list all give null here.
    val text = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()
    // Blank text such as " " counts as nothing heard.
    finish(if (text.isNullOrBlank()) DetectionResult.Cancelled else DetectionResult.Detected(text))
  }

  override fun onError(error: Int) {
    when (error) {
      SpeechRecognizer.ERROR_NO_MATCH, SpeechRecognizer.ERROR_SPEECH_TIMEOUT,
      SpeechRecognizer.ERROR_CLIENT -> finish(DetectionResult.Cancelled)
      // Permission errors are kept apart from other errors so that a missing microphone permission
      // is reported as NotPermitted rather than Unavailable.
      SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> finish(DetectionResult.Failed.NotPermitted)
      else -> finish(DetectionResult.Failed.Unavailable)
    }
  }

  override fun onReadyForSpeech(params: Bundle?) {}
  override fun onBeginningOfSpeech() {}
  // Callbacks cannot suspend, so a level no one is waiting for is dropped.
  override fun onRmsChanged(rmsdB: Float) {
    speechToText.channel.trySend(rmsdB)
  }
  override fun onBufferReceived(buffer: ByteArray?) {}
  override fun onEndOfSpeech() {}
  override fun onPartialResults(partialResults: Bundle?) {}
  override fun onEvent(eventType: Int, params: Bundle?) {}
}
