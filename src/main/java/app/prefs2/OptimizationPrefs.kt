package app.prefs2

import app.preferences.KeyValueStore
import app.preferences.booleanPreference
import app.preferences.intPreference

/** User preferences relating to optimization. */
class OptimizationPrefs(
    dataSource: KeyValueStore
) {

    /** The number of optimizations, stored under "count_optimizations". */
    val optimizationCount by dataSource.intPreference("count_optimizations", 0)

    /** Whether the "place in vehicle" option has been used. */
    val hasUsedPlaceInVehicle by dataSource.booleanPreference("has_used_place_in_vehicle")
}
