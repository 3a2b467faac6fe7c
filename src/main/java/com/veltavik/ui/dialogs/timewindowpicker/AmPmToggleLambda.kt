package com.veltavik.ui.dialogs.timewindowpicker

// Default handler that ignores format changes.
private object AmPmToggleLambda : (TimeFormat.Custom) -> Unit {
  override fun invoke(it: TimeFormat.Custom) {
  }
}
