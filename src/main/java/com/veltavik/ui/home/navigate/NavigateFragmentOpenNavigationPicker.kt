/*
 * Serves as a no-argument callback that builds the settings navigation action, with SettingsArgs
 * naming the NavigationPicker destination, and runs it through the fragment's navigateAction.
 */
package com.veltavik.ui.home.navigate

import com.veltavik.kit.ui.extensions.navigateAction
import com.veltavik.ui.settings.SettingsArgs
import com.veltavik.ui.settings.SettingsDestination
import directions.NavigationDirections

/**
 * Opens settings directly on the navigation picker screen.
 */
private class NavigateFragmentOpenNavigationPicker(private val fragment: NavigateFragment) : Function0<Unit> {
  override fun invoke() {
    val action = NavigationDirections.actionSettings(SettingsArgs(SettingsDestination.NavigationPicker))
    fragment.navigateAction(action)
  }
}
