/*
 * Builds the Compose state holder for the edit-route page, starting it on Loading.
 */
package com.veltavik.ui.home.editroute

import androidx.compose.runtime.mutableStateOf

private object EditRouteViewModelInitialPage {
  /**
   * The page state starts on Loading until a real page is chosen.
   */
  operator fun invoke() = mutableStateOf<EditRoutePage>(EditRoutePage.Loading)
}
