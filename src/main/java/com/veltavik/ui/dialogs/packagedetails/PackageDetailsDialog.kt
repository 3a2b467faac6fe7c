/*
 * Shows package details in a small adaptive dialog and passes the user's choices out through
 * callbacks. Construction reports the starting choice through onTappedChoice, and each change in
 * the sheet marks the dialog edited, stores the result and reports it again. Find reports through
 * onCompleted and closes the dialog, while onStop closes it and hands the last result and the
 * edited flag to onDismiss.
 */
package com.veltavik.ui.dialogs.packagedetails

import android.content.Context
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import com.veltavik.components.dialog.adaptive.AdaptiveModalDialog
import com.veltavik.components.dialog.adaptive.AdaptiveModalPresenter
import com.veltavik.components.dialog.adaptive.AdaptiveModalSize
import com.veltavik.core.entity.PackageDetails
import com.veltavik.core.entity.PlaceInVehicle

class PackageDetailsDialog(
  context: Context,
  private val state: PackageDetailsState,
  private val onTappedChoice: (PackageDetailsResult) -> Unit,
  private val onCompleted: (PackageDetailsResult) -> Unit,
  private val onDismiss: (PackageDetailsResult, Boolean) -> Unit,
  private val onPackageLabelClick: () -> Unit,
) : AdaptiveModalDialog(
  context = context,
  presentation = AdaptiveModalPresenter.AdaptiveDialogDefaults.fromSize(AdaptiveModalSize.Small)
) {
  private var edited = false
  /**
   * Starts from the state's own details and place, so onDismiss receives the unchanged values when
   * nothing was edited.
   */
  private var result = PackageDetailsResult(state.packageDetails, state.placeInVehicle)
  /**
   * Compose state, so a write in onWindowFocusChanged recomposes the sheet; showPackageLabel is a
   * function and is called anew on each read.
   */
  private val showPackageLabelState = mutableStateOf(state.showPackageLabel())

  init {
    onTappedChoice(state.toResult())
  }

  @Composable
  override fun Content() {
    PackageDetailsSheet(
      initialState = state,
      visible = showPackageLabelState.value,
      onChange = {
        edited = true
        result = it
        onTappedChoice(it)
      },
      onFind = {
        onCompleted(it)
        dismiss()
      },
      onIdentify = onPackageLabelClick,
      modifier = Modifier.navigationBarsPadding()
    )
  }

  override fun onStop() {
    super.onStop()
    dismiss()
    onDismiss(result, edited)
  }

  override fun onWindowFocusChanged(hasFocus: Boolean) {
    super.onWindowFocusChanged(hasFocus)
    // Rechecked on every focus change, so the label can appear or hide without rebuilding the
    // dialog.
    showPackageLabelState.value = state.showPackageLabel()
  }

  data class PackageDetailsState(
    val packageDetails: PackageDetails?,
    val placeInVehicle: PlaceInVehicle?,
    val packageLabel: String?,
    val showPackageLabel: () -> Boolean,
  ) {
    /**
     * Keeps only details and place, dropping the label fields that a result does not carry.
     */
    fun toResult() = PackageDetailsResult(packageDetails, placeInVehicle)
  }

  data class PackageDetailsResult(
    val packageDetails: PackageDetails?,
    val placeInVehicle: PlaceInVehicle?,
  )
}
