/*
 * Handles the overlay permission choice: without the grant it posts an effect that opens the
 * system overlay settings screen for this app's package; with it, it saves the grant and navigates
 * to the pending stop.
 */
package com.veltavik.ui.home.navigate

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import z5.NavigateEffect

private class ChosenGrantPermissionForOverlay(
  private val overlayGranted: Boolean,
  private val model: NavigateViewModel,
) {
  suspend fun run() {
    if (!overlayGranted) {
      val intent = Intent(
        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
        Uri.parse("package:${model.northFactory.context.packageName}"),
      )
      model.postEffect(NavigateEffect.StartActivity(intent))
      model.overlayPermissionPrompt
    } else {
      model.updateSettings.setOverlayPermission(true)
      // With no pending stop, run ends after the setting is saved.
      val stop = model.getPendingNavigationStop() ?: return
      model.navigateToStop(stop)
    }
  }
}
