package com.veltavik.ui.profileswitcher.dialog

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.text.PlainText
import app.text.ResourceString
import com.eltavo.route_optimiser.R
import com.github.michaelbull.result.get
import com.veltavik.core.entity.Profile
import com.veltavik.domain.interactors.GetUser
import com.veltavik.domain.interactors.UpdateUserProfile
import com.veltavik.domain.repository.TeamRepository
import com.veltavik.kit.repository.Freshness
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The view model of [ProfileSwitcherScreen]: the user's own profile and the team the user belongs
 * to, the one the user works under selected; a click stores the picked profile and closes.
 */
class ProfileSwitcherViewModel(
  handle: SavedStateHandle,
  private val getUser: GetUser,
  private val teamRepository: TeamRepository,
  private val updateUserProfile: UpdateUserProfile,
) : ViewModel() {

  private val _uiState = MutableStateFlow(ProfileSwitcherUiState())
  val uiState: StateFlow<ProfileSwitcherUiState> = _uiState

  private val closeEvents = Channel<Unit>(Channel.CONFLATED)

  /** Sends once a picked profile is stored: the dialog then closes. */
  val close: Flow<Unit> = closeEvents.receiveAsFlow()

  init {
    viewModelScope.launch {
      getUser.observe().collectLatest { user ->
        val team = user.activeTeam?.let { teamRepository.getTeam(it.id, Freshness.LOCAL).get() }
        _uiState.value = ProfileSwitcherUiState(
          listOfNotNull(
            ProfileItem.User(
              title = ResourceString(R.string.profile_switcher_personal_title),
              subtitle = PlainText(user.email ?: user.name ?: ""),
              isSelected = user.profile == Profile.Personal,
            ),
            user.activeTeam?.let { membership ->
              ProfileItem.Team(
                name = team?.name ?: "",
                isSelected = user.profile == Profile.Team(membership.id),
                profile = Profile.Team(membership.id),
              )
            },
          )
        )
      }
    }
  }

  fun onUserProfileClick(profile: Profile) {
    viewModelScope.launch {
      updateUserProfile.update(profile)
      closeEvents.send(Unit)
    }
  }
}
