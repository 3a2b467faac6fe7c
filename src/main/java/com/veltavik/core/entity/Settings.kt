/*
 * Holds optional user settings by group, each tagged with a priority. The two derived properties
 * supply fallbacks when their group is null.
 */
package com.veltavik.core.entity

import app.model.LanguageTag
import app.model.RouteDefaults
import org.threeten.bp.Duration

data class Settings(
    val vehicleTypeGroup: Value<VehicleType>?,
    val navigationAppGroup: Value<NavigationApp>?,
    val timeAtStopGroup: Value<Duration>?,
    val mapTypeGroup: Value<MapType>?,
    val distanceUnitGroup: Value<DistanceUnitSystem>?,
    val appThemeGroup: Value<AppTheme>?,
    val navigationBubbleGroup: Value<Boolean>?,
    val roadSideGroup: Value<RoadSide>?,
    val routeDefaultsGroup: Value<RouteDefaults>?,
    val inputLanguageGroup: Value<LanguageTag>?,
    val packageLabelIdentificationGroup: Value<Boolean>?,
) {

    data class Value<T>(val value: T, val priority: Priority) {
        /**
         * A value built without an explicit priority is marked PREFERRED, not DEFAULT.
         */
        constructor(value: T) : this(value, Priority.PREFERRED)
    }

    enum class Priority { DEFAULT, PREFERRED, FORCED }

    /**
     * Falls back to KM when no distance group is set; mapType likewise falls back to
     * MapType.DEFAULT.
     */
    val distanceUnit: DistanceUnitSystem
        get() = distanceUnitGroup?.value ?: DistanceUnitSystem.KM

    val mapType: MapType
        get() = mapTypeGroup?.value ?: MapType.DEFAULT
}
