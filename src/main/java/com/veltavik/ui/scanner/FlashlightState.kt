package com.veltavik.ui.scanner

/** The camera's torch as the header's flashlight button shows it; NotAvailable hides the button. */
enum class FlashlightState {
  On,
  Off,
  NotAvailable,
}
