package app.di2

import app.data.firestore.TeamsRepository
import app.result.ApiError
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.veltavik.domain.interactors.ResourceInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * ActiveTeam carries an untyped team; IdleTeam means no team.
 */
sealed class TeamState {
    data class ActiveTeam(
        val team: Any?,
    ) : TeamState()

    object IdleTeam : TeamState()
}

/**
 * Team state resource; getUser and teamsRepository are accepted but source() does not read them.
 */
class TeamInteractor(
    scope: CoroutineScope,
    getUser: UserInteractor,
    private val teamsRepository: TeamsRepository,
) : ResourceInteractor<TeamState>(scope) {

    // Always reports the idle state.
    override fun source(): Flow<TeamState> = flowOf(TeamState.IdleTeam)

    /** A fetch gives the same idle state as the stream. */
    suspend fun fetchActiveTeam(): Result<TeamState, ApiError> = Ok(TeamState.IdleTeam)
}
