package com.veltavik.ui.home.navigate.paywall

/** The paywall's purchase button: its label, and the message shown when the purchase can't start. */
data class ButtonLabels(
  val callToAction: String,
  val errorMessage: String,
)
