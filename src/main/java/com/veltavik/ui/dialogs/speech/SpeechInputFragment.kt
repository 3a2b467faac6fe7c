/*
 * Runs a speech-to-text dialog that asks for microphone permission, listens, and hands the
 * recognised text (or null) back as a fragment result before leaving. Detection starts in onStart
 * and runs as a child of job, so every relaunch first cancels the previous attempt. Opening the
 * language picker also cancels it. Choosing a language saves it, refreshes the label and
 * relaunches detection. Dismissing the picker without a choice relaunches detection in the current
 * language. The dialog shows microphone volume from the channel of SpeechToText while the fragment
 * is started.
 */
package com.veltavik.ui.dialogs.speech

import android.Manifest
import android.content.DialogInterface
import android.os.Bundle
import android.widget.AdapterView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.model.LanguageTag
import analytics.EventDispatcher
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.android.speech.SpeechToText
import app.dialog.SpeechDialog as CircuitSpeechDialog
import com.veltavik.components.dialog.DialogFactory
import com.veltavik.kit.ui.dialog.CircuitDialog
import com.veltavik.kit.permission.PermissionManager
import com.veltavik.kit.ui.extensions.launchInLifecycleScope
import com.veltavik.kit.ui.extensions.navigateBackOrFinish
import com.veltavik.kit.ui.extensions.showFragmentToastResource
import com.veltavik.utils.extensions.FragmentResultKey
import com.veltavik.utils.extensions.setSpeechInputResult
import com.eltavo.route_optimiser.R
import app.locale.LanguageManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Locale

class SpeechInputFragment(
  private val speechToText: SpeechToText,
  private val dialogFactory: DialogFactory,
  private val languageManager: LanguageManager,
  private val permissionManager: PermissionManager,
  private val analyticsTracker: EventDispatcher,
) : DialogFragment() {

  // Parent of the detection coroutines; its children are cancelled before each new detection.
  private val job = Job(lifecycleScope.coroutineContext.job)

  override fun onCreateDialog(savedInstanceState: Bundle?) = CircuitSpeechDialog(requireContext()).apply {
    val self = this@SpeechInputFragment
    binding.language.setOnClickListener {
      // Stops the running detection while the picker is open; the picker's choice or cancel
      // listener starts it again.
      job.cancelChildren()
      val languages = languageManager.getAvailableItems().sortedBy { it.displayLanguage() }
      val items = listOf(self.getString(R.string.system_language))
        .plus(languages.map { it.displayLanguage() })
        .toTypedArray()
      val current = languageManager.getSelectedItem()
      // Entry 0 is the system language, so each real language sits one place later. If the
      // selected language is at sorted index 2, entry 3 is checked. A selection missing from the
      // list gives INVALID_POSITION, so nothing is checked.
      val checked = when {
        current is LanguageTag.Unspecified -> 0
        languages.contains(current) -> languages.indexOf(languageManager.getSelectedItem()) + 1
        else -> AdapterView.INVALID_POSITION
      }
      MaterialAlertDialogBuilder(requireContext())
        .setSingleChoiceItems(items, checked, LanguageChoiceListener(self, languages))
        .setOnCancelListener(CancelListener(self))
        .show()
    }

    binding.volume.setOnClickListener {
      speechToText.stopListening()
    }
  }

  override fun onCancel(dialog: DialogInterface) {
    super.onCancel(dialog)
    // Cancelling the speech dialog still delivers a result, null, so the caller always hears back.
    setSpeechInputResult(null)
  }

  private fun launchDetection() {
    // Ensures only one detection runs; the coroutine is launched in job so the next call can
    // cancel it.
    job.cancelChildren()
    lifecycleScope.launch(job) {
      val result = permissionManager.requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO).toList())
      // Any requested permission missing from the granted set counts as a denial.
      if (result.requested.size != result.granted.size) {
        showFragmentToastResource(R.string.microphone_denied_title)
        navigateBackOrFinish()
        return@launch
      }
      val result2 = speechToText.detectText()
      when (result2) {
        is SpeechToText.DetectionResult.Failed -> {
          // Unavailable gets an explanatory dialog and NotPermitted gets a toast. Every failure
          // then reports null and leaves.
          if (result2 == SpeechToText.DetectionResult.Failed.Unavailable) {
            CircuitDialog(requireContext()).apply {
              setTitleRes(R.string.microphone_in_use_error_title)
              setDescriptionRes(R.string.microphone_in_use_error_message)
              setPrimaryButton(R.string.dialog_generic_confirm_button)
              setCancelable(true)
              show()
            }
          } else if (result2 == SpeechToText.DetectionResult.Failed.NotPermitted) {
            showFragmentToastResource(R.string.error_couldnt_start_speech_recognition)
          }
          setSpeechInputResult(null)
          navigateBackOrFinish()
        }
        is SpeechToText.DetectionResult.Detected -> {
          setSpeechInputResult(result2.text)
          navigateBackOrFinish()
        }
        is SpeechToText.DetectionResult.Cancelled -> {
          setSpeechInputResult(null)
          navigateBackOrFinish()
        }
      }
    }
  }

  private fun updateLanguage(language: LanguageTag) {
    // Launched in lifecycleScope rather than job, so the cancelChildren inside launchDetection
    // does not cancel this coroutine.
    lifecycleScope.launch {
      languageManager.loadSelectedItem(language)
      updateLanguageLabel()
      launchDetection()
    }
  }

  private fun updateLanguageLabel() {
    (requireDialog() as CircuitSpeechDialog).binding.language.text = languageManager.getSelectedItem().displayLanguage()
  }

  override fun onStart() {
    super.onStart()
    // Streams volume levels into the dialog's volume view for as long as the channel yields
    // values.
    launchInLifecycleScope {
      for (volume in speechToText.channel) {
        (requireDialog() as CircuitSpeechDialog).binding.volume.volume = volume
      }
    }
    analyticsTracker.dispatch(DriverEvents.SpeechToText2)
    // Detection starts on every onStart.
    launchDetection()
    updateLanguageLabel()
  }

  private class CancelListener(private val self: SpeechInputFragment) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
      self.launchDetection()
    }
  }

  private class LanguageChoiceListener(
    private val self: SpeechInputFragment,
    private val languages: List<LanguageTag>,
  ) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
      // INVALID_POSITION means no entry was chosen, so the picker stays open.
      if (which == AdapterView.INVALID_POSITION) {
        return
      }
      dialog.dismiss()
      val language = when {
        which == 0 -> LanguageTag.Unspecified
        // Undoes the offset set for checked. For example, which 2 maps to languages[1]. An
        // out-of-range index closes the picker without changing the language.
        languages.size > which - 1 -> languages[which - 1]
        else -> return
      }
      self.updateLanguage(language)
    }
  }

  companion object {
    val speechResultKey = SpeechResultKey
  }

  /**
   * Result contract: putResult writes text under "speech" as a string or null, and parseResult
   * reads back the same entry.
   */
  object SpeechResultKey : FragmentResultKey<String?> {
    override val key: String
      get() = "speech_input_result"

    fun putResult(bundle: Bundle, result: Any?) {
      bundle.putString("speech", result?.toString())
    }

    override fun parseResult(bundle: Bundle): String? = bundle.getString("speech")
  }
}

/** The language's name in the device language; the device's own language when none is set. */
private fun LanguageTag.displayLanguage(): String = when (this) {
  is LanguageTag.IETFLanguageTag -> Locale.forLanguageTag(tag).displayLanguage
  LanguageTag.Unspecified -> Locale.getDefault().displayLanguage
}
