package com.veltavik.ui.profileswitcher.dialog

import app.text.TextResource
import com.veltavik.core.entity.Profile

/** One row of [ProfileSwitcherScreen]: the user's own profile, or a team the user belongs to. */
sealed class ProfileItem {
  abstract val profile: Profile
  abstract val isSelected: Boolean

  data class User(
    val title: TextResource,
    val subtitle: TextResource,
    override val isSelected: Boolean,
    override val profile: Profile = Profile.Personal,
  ) : ProfileItem()

  data class Team(
    val name: String,
    override val isSelected: Boolean,
    override val profile: Profile.Team,
  ) : ProfileItem()
}

/** What [ProfileSwitcherScreen] lists. */
data class ProfileSwitcherUiState(val items: List<ProfileItem> = emptyList())
