/*
 * Exposes one pending route id stored in a key-value store.
 */
package app.welnozo

import app.preferences.KeyValueStore
import app.preferences.StringPreference
import app.preferences.stringPreference

internal class AppPreferences(
    dataSource: KeyValueStore
) {

    /**
     * Bound to the store under PENDING_DISTRIBUTED_ROUTE_ID. The property below delegates to it,
     * so reading or assigning that property reads or writes the key, null included.
     */
    val pendingRouteId: StringPreference = dataSource.stringPreference(PENDING_DISTRIBUTED_ROUTE_ID)

    var pendingDistributedRouteId: String? by pendingRouteId

    companion object {
        private const val PENDING_DISTRIBUTED_ROUTE_ID = "pending_distributed_route_id"
    }
}
