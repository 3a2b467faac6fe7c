/*
 * Describes the drawer header as immutable data with a default for every field, so an empty model
 * still renders: no photo, an empty name and the profile colour. Header clicks are singleton
 * events, matched by type.
 */
package com.veltavik.ui.home.drawer

import android.net.Uri
import app.text.TextResource
import com.veltavik.ui.profileswitcher.dialog.ProfileItem

/**
 * What [DrawerHeaderView] shows: the user's photo, name, contact line and place, the profile the
 * user works under (its card opens the profile switcher; none while null), the subscribe button
 * (none while null) and the colour of the header's gradient.
 */
data class DrawerHeaderUiModel(
  val photo: Uri? = null,
  val name: String = "",
  val subtitle: String? = null,
  val location: TextResource? = null,
  val profileSwitcher: ProfileItem? = null,
  val subscribeButton: SubscribeButton? = null,
  val color: DrawerHeaderColor = DrawerHeaderColor.Profile,
) {
  /** The label of the subscribe button: subscribe to a plan, or upgrade a trial. */
  enum class SubscribeButton { Subscribe, Upgrade }
}

/** The tint of the header: the user's own profile, or a team's. */
enum class DrawerHeaderColor { Profile, Team }

/** A click in [DrawerHeaderView], handed to the routes drawer. */
sealed class DrawerHeaderEvent {
  /**
   * Each event carries no data; being objects, each has a single instance, and handlers match them
   * with is or ==.
   */
  object ProfileClicked : DrawerHeaderEvent()
  object HelpClicked : DrawerHeaderEvent()
  object AcademyClicked : DrawerHeaderEvent()
  object AccountSettingsClicked : DrawerHeaderEvent()
  object MyPlanClicked : DrawerHeaderEvent()
}
