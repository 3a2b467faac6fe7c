package com.veltavik.ui.scanner

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.di5.MapViewModelFactory
import com.eltavo.route_optimiser.R
import com.veltavik.components.compose.buildFragmentComposeView
import com.veltavik.kit.ui.extensions.navigateBackOrFinish
import com.veltavik.ui.base.circuitViewModel
import com.veltavik.ui.scanner.components.BarcodeInputDialog
import kotlinx.coroutines.launch

/**
 * The label scanner: the camera's view with the view finder, the header and the result sheet.
 *
 * CameraX and ML Kit's text and barcode recognition are not served here: the preview is a plain
 * view, and what the recognizer reads reaches [LabelScannerViewModel.onRegionsRecognized].
 */
class LabelScannerFragment(factory: MapViewModelFactory) : Fragment() {

  val viewModel: LabelScannerViewModel by circuitViewModel(factory)

  private val cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
    viewModel.onCameraAvailable(granted && hasCamera())
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
    buildFragmentComposeView(requireContext()) {
      LabelScannerScreen(
        viewModel = viewModel,
        previewViewProvider = { View(requireContext()).apply { setBackgroundColor(Color.BLACK) } },
        onCloseClick = { navigateBackOrFinish() },
        onShutterButtonClick = viewModel::onShutterButtonClick,
        onChangeLanguageClick = viewModel::onChangeLanguageClick,
      )
    }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.eventFlow().collect { effect ->
        when (effect) {
          is LabelScannerEffect.ChooseLanguage -> chooseLanguage(effect.languages)
          LabelScannerEffect.Close -> navigateBackOrFinish()
          LabelScannerEffect.TypeCode -> BarcodeInputDialog(
            requireContext(),
            onAddStopManuallyClick = { viewModel.onResultSheetEvent(ResultSheetEvent.AddManually) },
            onCheckCode = viewModel::onCheckManualBarcode,
          ).show()
        }
      }
    }
    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
      viewModel.onCameraAvailable(hasCamera())
    } else {
      cameraPermission.launch(Manifest.permission.CAMERA)
    }
  }

  private fun hasCamera() = requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)

  private fun chooseLanguage(languages: List<LabelScannerLanguage>) {
    var chosen: LabelScannerLanguage? = null
    AlertDialog.Builder(requireContext())
      .setTitle(R.string.label_scanner_choose_language)
      .setItems(languages.map { it.displayName().resolve(requireContext()) }.toTypedArray()) { _, index -> chosen = languages[index] }
      .setOnDismissListener { viewModel.onLanguageSelected(chosen) }
      .show()
  }
}
