/*
 * Gates route actions by privilege: deletion is allowed only for driver-created routes that are
 * not the only locally stored route, and optimisation access is the subscription snapshot source
 * itself.
 */
package com.veltavik.domain.privileges

import com.veltavik.core.entity.RouteCreatedByRole
import com.veltavik.domain.interactors.GetPagedRoutes
import com.veltavik.kit.repository.Freshness
import app.model.Route
import com.veltavik.kit.result.Failure
import com.veltavik.kit.result.Success
import app.settings.SnapshotSource

class UserPrivilegesManager(
    private val getRoutes: GetPagedRoutes,
    private val subscriptionProvider: SnapshotSource
) {
    /** Routes of more than 10 stops are optimised only while the subscription is valid. */
    val canAccessOptimisation: SnapshotSource get() = subscriptionProvider

    suspend fun canDelete(route: Route): CanDeleteResult {
        if (route.createdByRole != RouteCreatedByRole.DRIVER) {
            return CanDeleteResult.Denied.Cancelled
        }
        // Reads the local route list: exactly one route gives OnlyRoute, any other count (zero
        // included) gives Allowed, and a failed read gives Error.
        return when (val dbAllItems = getRoutes.get(Freshness.LOCAL)) {
            is Success -> if (dbAllItems.value.size == 1) CanDeleteResult.Denied.OnlyRoute else CanDeleteResult.Allowed
            is Failure -> CanDeleteResult.Denied.Error
        }
    }
}
