/*
 * Keeps the state for the team invite dialog, starting with a fixed title and then prefilling a
 * name from the locally stored user. submit shows a submitting state whose title names the team
 * from preferences, then accepts the stored invite id with the given name. On success it emits
 * Done; any exception is logged and turned into ShowError. In both cases isSubmitting is cleared
 * afterwards.
 */
package com.veltavik.ui.teams.invite

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.ui.extensions.launch
import com.eltavo.route_optimiser.R
import logging.Logger
import com.veltavik.kit.result.Result.Success
import settings.Preferences
import usecases.AcceptTeamInvite
import com.veltavik.domain.interactors.GetUser
import com.veltavik.kit.ui.viewmodel.CircuitViewModel

@StabilityInferred(parameters = 0)
class TeamInviteViewModel(
  handle: SavedStateHandle,
  private val application: Application,
  private val preferences: Preferences,
  private val acceptTeamInvite: AcceptTeamInvite,
  private val getUser: GetUser,
  private val logger: Logger
) : CircuitViewModel<TeamInviteState, TeamInviteEffect>(::TeamInviteState) {
  init {
    setState {
      copy(title = application.getString(R.string.teams_invite_name_title))
    }

    launch {
      // The user is read from local data only; on any non-Success result, prefillName keeps its
      // initial value.
      val result = getUser(Freshness.LOCAL)
      if (result is Success) {
        val user = result.value
        setState {
          copy(prefillName = user.name ?: "")
        }
      }
    }
  }

  fun submit(name: String) {
    launch {
      try {
        setState {
          copy(
            isSubmitting = true,
            title = application.getString(R.string.joining_team, preferences.teamInviteName)
          )
        }
        // `!!` throws when no invite id is stored, and that exception is caught below like a
        // failed join, so it yields ShowError.
        acceptTeamInvite(preferences.teamInviteId!!, name)
        sendEffect(TeamInviteEffect.Done)
      } catch (e: Exception) {
        logger.error(e)
        sendEffect(TeamInviteEffect.ShowError())
      }
      // Leave the submitting state whether or not joining succeeded
      setState {
        copy(isSubmitting = false)
      }
    }
  }
}
