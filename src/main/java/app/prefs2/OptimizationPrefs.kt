package app.prefs2

import app.preferences.KeyValueStore
import app.preferences.booleanPreference
import app.preferences.intPreference
import com.veltavik.core.entity.Stops

/** User preferences relating to optimization. */
class OptimizationPrefs(
    private val dataSource: KeyValueStore
) {

    /** The number of optimizations, stored under "count_optimizations". */
    val optimizationCount by dataSource.intPreference("count_optimizations", 0)

    /** Whether the "place in vehicle" option has been used. */
    val hasUsedPlaceInVehicle by dataSource.booleanPreference("has_used_place_in_vehicle")

    /** Counts one more optimization, and notes when its stops were given a place in the vehicle. */
    fun recordOptimization(stops: Stops) {
        dataSource.intPreference("count_optimizations", 0).let { it.set(it.get() + 1) }
        if (stops.list.any { it.placeInVehicle != null }) {
            dataSource.booleanPreference("has_used_place_in_vehicle").set(true)
        }
    }
}
