/*
 * Dialog whose content is a data-bound speech layout. The binding is inflated eagerly when the
 * dialog is constructed, so callers can use it before the dialog is shown; onCreate then attaches
 * its root view and makes the dialog cancelable. The theme constant is passed straight to the base
 * dialog.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.databinding2.VolumeButtonBinding
import com.veltavik.kit.ui.dialog.CircuitBaseDialog
import com.eltavo.route_optimiser.R

class SpeechDialog(context: Context) : CircuitBaseDialog<SpeechDialog>(context, DEFAULT_THEME) {
  /**
   * The non-null assertion means a null inflation result throws while the dialog is being
   * constructed.
   */
  val binding = DataBindingUtil.inflate<VolumeButtonBinding>(
    LayoutInflater.from(context),
    R.layout.component_circuit_speech_dialog,
    null,
    false,
  )!!

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    setCancelable(true)
  }

  companion object {
    private const val DEFAULT_THEME: Int = 0
  }
}
