package app.di2

import app.repository.TeamsRepository
import com.veltavik.domain.interactors.ResourceInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Team state resource; getUser and teamsRepository are accepted but source() does not read them.
 */
class TeamInteractor(
    scope: CoroutineScope,
    getUser: UserInteractor,
    private val teamsRepository: TeamsRepository,
) : ResourceInteractor<TeamInteractor.TeamState>(scope) {

    /**
     * Active carries an untyped team; IdleTeam means no team.
     */
    sealed class TeamState {
        data class Active(
            val team: Any?,
        ) : TeamState()

        object IdleTeam : TeamState()
    }

    // Always reports the idle state.
    override fun source(): Flow<TeamInteractor.TeamState> = flowOf(TeamState.IdleTeam)
}
