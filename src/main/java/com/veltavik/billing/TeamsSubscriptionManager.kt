/*
 * Decides whether the user may use team features, first from a persisted flag and otherwise from
 * the active team fetched through GetActiveTeam. A positive fetched answer is persisted, so later
 * calls return true without fetching, and this class never clears that flag.
 */
package com.veltavik.billing

import com.veltavik.billing.providers.SubscriptionPersister
import com.veltavik.domain.interactors.GetActiveTeam
import com.veltavik.kit.di.qualifiers.AppScopeQualifier
import com.veltavik.kit.repository.Freshness
import com.github.michaelbull.result.get
import org.threeten.bp.Instant
import javax.inject.Inject

/**
 * Manages a subscription to Team, checking for an active team subscription.
 * Good for verifying access to Team features.
 */
@AppScopeQualifier
class TeamsSubscriptionManager @Inject constructor(
    private val getActiveTeam: GetActiveTeam,
    private val subscriptionPersister: SubscriptionPersister
) {

    private suspend fun hasTeamSubscription(): Boolean {
        val result = getActiveTeam.fetch(Freshness.SERVER_OR_FALLBACK)

        // A failed fetch gives null here, which counts as no subscription rather than an error.
        val team = result.get() ?: return false
        return when (team) {
            is GetActiveTeam.TeamState.Active -> {
                // A missing validUntil, or one at or before the current instant, gives false.
                team.team.subscription.validUntil?.isAfter(Instant.now()) == true
            }
            is GetActiveTeam.TeamState.Inactive -> false
        }
    }

    suspend fun hasValidTeam(): Boolean {
        if (subscriptionPersister.hasPersistedTeamSubscription()) return true
        if (hasTeamSubscription()) {
            subscriptionPersister.persistTeamSubscription()
            return true
        }

        return false
    }
}
