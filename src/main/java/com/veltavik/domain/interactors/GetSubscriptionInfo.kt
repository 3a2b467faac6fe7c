/*
 * Exposes subscription info as a flow that reloads it from the snapshot source on each user
 * emission, plus a one-shot load wrapped in a success result.
 */
package com.veltavik.domain.interactors

import app.result.ApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import app.model.SubscriptionInfo
import com.veltavik.kit.result.Result
import com.veltavik.kit.result.Success
import app.settings.SnapshotSource
import app.di2.UserInteractor

class GetSubscriptionInfo(
    scope: CoroutineScope,
    private val user: UserInteractor,
    private val subscriptionProvider: SnapshotSource
) : ResourceInteractor<SubscriptionInfo>(scope) {
    /**
     * mapLatest cancels a load still running when a new user value arrives.
     */
    override fun source(): Flow<SubscriptionInfo> = user.observe().mapLatest {
        subscriptionProvider.loadState()
    }

    suspend fun fetchSubscriptionInfo(): Result<SubscriptionInfo, ApiError> =
        Success(subscriptionProvider.loadState())
}
