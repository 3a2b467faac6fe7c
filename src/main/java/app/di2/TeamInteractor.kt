package app.di2

import app.model.Team
import app.result.ApiError
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.veltavik.domain.interactors.ResourceInteractor
import com.veltavik.domain.repository.TeamRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * ActiveTeam carries the user's team; IdleTeam means no team.
 */
sealed class TeamState {
    data class ActiveTeam(
        val team: Team,
    ) : TeamState()

    object IdleTeam : TeamState()
}

/**
 * Team state resource: the signed-in user's active team, observed in the teams repository.
 */
class TeamInteractor(
    scope: CoroutineScope,
    private val getUser: UserInteractor,
    private val teamsRepository: TeamRepository,
) : ResourceInteractor<TeamState>(scope) {

    override fun source(): Flow<TeamState> = getUser.observe().flatMapLatest { user ->
        user.activeTeam?.let { teamsRepository.observeTeam(it.id).map(TeamState::ActiveTeam) } ?: flowOf(TeamState.IdleTeam)
    }

    /** A fetch gives the stream's current state. */
    suspend fun fetchActiveTeam(): Result<TeamState, ApiError> = Ok(observe().first())
}
