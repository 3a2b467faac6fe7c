/*
 * Holds the stored names of route creator roles and returns the name used for drivers, throwing
 * IllegalStateException when keyOf finds none.
 */
package app.firestore.mapper

import app.core.ReadOnlyBiMap
import com.veltavik.core.entity.RouteCreatedByRole

class CreatedByRoleMapper {

    val roleNames = ReadOnlyBiMap(
        "driver" to RouteCreatedByRole.DRIVER,
        "dispatcher" to RouteCreatedByRole.DISPATCHER,
    )

    fun createdByDriverName(): String = checkNotNull(roleNames.keyOf(RouteCreatedByRole.DRIVER)) { "Unknown createdByRole ${RouteCreatedByRole.DRIVER}" }
}
