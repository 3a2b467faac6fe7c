package com.veltavik.ui.home.navigate.paywall

import app.text.TextResource

/**
 * What the driving screen's paywall card shows. [shouldShow] is true while a started route has more
 * than 10 stops and the user has no subscription; the default model shows nothing.
 */
data class PaywallUiModel(
  val shouldShow: Boolean = false,
  val title: TextResource = TextResource.EmptyText,
  val description: TextResource = TextResource.EmptyText,
  val callToAction: String = "",
  val errorMessage: String = "",
  val showTrialBanner: Boolean = false,
)
