/*
 * Describes one navigation-app choice in a dialog: the app, its title string resource and whether
 * it is enabled; shorthand constructors default the app to INTERNAL or enabled to true.
 */
package app.dialog

import androidx.annotation.StringRes
import com.veltavik.core.entity.NavigationApp

data class NavigationAppDialogOption(
  val navigationApp: NavigationApp,
  @StringRes val titleResId: Int,
  val enabled: Boolean,
) {

  constructor(@StringRes titleResId: Int, enabled: Boolean) : this(NavigationApp.INTERNAL, titleResId, enabled)

  constructor(navigationApp: NavigationApp, @StringRes titleResId: Int) : this(
    navigationApp,
    titleResId,
    true
  )
}
