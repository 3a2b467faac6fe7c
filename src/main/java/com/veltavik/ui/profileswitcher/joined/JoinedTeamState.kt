package com.veltavik.ui.profileswitcher.joined

/** What [JoinedTeamProfileScreen] shows: the team that the user has just joined. */
data class JoinedTeamState(val teamName: String)
