package com.veltavik.ui.dialogs.timewindowpicker

// Default handler that ignores format changes.
private object AmPmToggleLambda : (TimeFormat.TwelveHours) -> Unit {
  override fun invoke(it: TimeFormat.TwelveHours) {
  }
}
