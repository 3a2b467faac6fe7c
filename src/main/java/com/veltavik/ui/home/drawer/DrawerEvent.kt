/*
 * Defines the events the drawer sends out: three object signals, a toast carrying a string
 * resource id, an intent to open, a delete prompt carrying the callback to run once the user
 * confirms, and a launch of the duplicate-route dialog with an optional keep or discard choice.
 */
package com.veltavik.ui.home.drawer

import android.content.Intent
import androidx.annotation.StringRes
import app.model.Route
import com.veltavik.core.entity.RouteId

sealed class DrawerEvent {
  object Dismiss : DrawerEvent()
  object Confirm : DrawerEvent()
  object Back : DrawerEvent()

  data class Toast(@StringRes val res: Int) : DrawerEvent()

  // The intent may be null; hashing is not supported.
  class OpenIntent(val intent: Intent? = null) : DrawerEvent() {
    /**
     * Any two OpenIntent instances compare equal whatever intent each carries, so equality never
     * depends on the intent.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      return other is OpenIntent
    }

    override fun hashCode(): Int = throw NullPointerException()

    override fun toString(): String = "OpenIntent(intent=$intent)"
  }

  data class ShowConfirmDeleteRoute(
    val route: Route,
    val confirmed: () -> Unit
  ) : DrawerEvent()
  data class LaunchDuplicateDialogFlow(
    val routeId: RouteId,
    val action: Action?
  ) : DrawerEvent() {
    enum class Action { KeepProgress, DiscardProgress }
  }
}
