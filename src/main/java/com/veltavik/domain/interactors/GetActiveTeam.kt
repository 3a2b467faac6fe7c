/*
 * Supplies the active-team state as a resource interactor, modelled as either Active holding a
 * Team or Inactive with no team. The streaming source and the one-off fetch both report Inactive
 * here, without consulting the user or repository dependencies.
 */
package com.veltavik.domain.interactors

import com.veltavik.core.entity.Team
import com.veltavik.core.entity.User
import com.veltavik.domain.repository.TeamRepository
import com.veltavik.kit.di.qualifiers.AppScopeQualifier
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.utils.ErrorFactory
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import javax.inject.Inject

@AppScopeQualifier
class GetActiveTeam @Inject constructor(
  scope: CoroutineScope,
  private val getUser: GetUser,
  private val teamsRepository: TeamRepository
) : ResourceInteractor<GetActiveTeam.TeamState>(scope) {
  /**
   * Sealed, so a `when` over TeamState must handle both Active and Inactive.
   */
  sealed class TeamState {
    data class Active(val team: Team) : TeamState()
    object Inactive : TeamState()
  }

  /**
   * Emits a single Inactive value and then completes.
   */
  override fun source(): Flow<TeamState> = flowOf(TeamState.Inactive)

  /**
   * Always succeeds with Inactive, whatever freshness is requested.
   */
  suspend fun fetch(freshness: Freshness): Result<TeamState, ErrorFactory> {
    return Ok(TeamState.Inactive)
  }

  private fun teamStateFor(user: User): Flow<TeamState> {
    val teamRef = user.activeTeam ?: return flowOf(TeamState.Inactive)
    return teamsRepository.observeTeam(teamRef.id).map { TeamState.Active(it) }
  }
}
