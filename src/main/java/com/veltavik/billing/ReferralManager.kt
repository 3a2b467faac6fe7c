/*
 * Reports a bonus only when the user fetched with Freshness.LOCAL has a non-null referringUserId.
 * A null result from valueOrNull gives false.
 */
package com.veltavik.billing

import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.result.valueOrNull
import app.di2.UserInteractor

public class ReferralManager(
    private val getUser: UserInteractor,
) {
    public suspend fun hasReferralBonus(): Boolean {
        return getUser.fetchUser(Freshness.LOCAL).valueOrNull()?.referringUserId != null
    }
}
