/*
 * Converts the app's Settings to and from a string-keyed map, such as a stored document. Each
 * setting group sits under its own key as a nested map holding a "value" and a "priority" string,
 * and priorityMap translates that string in both directions. convert reads each key through
 * readSetting with its own value converter, while convertBack writes each non-null group through
 * toPrioritizedMap using the reverse direction of the matching injected mapper. A key that is
 * absent, is not a nested map, or has no value yields a null group.
 */
package com.veltavik.data.mapper

import com.veltavik.core.entity.AppTheme
import com.veltavik.core.entity.DistanceUnitSystem
import com.veltavik.core.entity.MapType
import com.veltavik.core.entity.NavigationApp
import com.veltavik.core.entity.RoadSide
import com.veltavik.core.entity.Settings
import com.veltavik.core.entity.VehicleType
import app.core.ReadOnlyBiMap
import app.model.LanguageTag
import org.threeten.bp.Duration
import app.convert.BidirectionalConverter
import app.firestore.mapper.AppThemeMapper
import app.firestore.mapper.DistanceUnitSystemMapper
import app.firestore.mapper.MapTypeMapper
import app.firestore.mapper.NavigationAppMapper
import app.firestore.mapper.RoadSideMapper
import app.firestore.mapper.TimeWindowMapper
import app.firestore.mapper.VehicleTypeMapper

/**
 * Takes one injected mapper for each enum-like or structured setting; the boolean settings and the
 * stop duration are converted inline. Apart from the fixed priorityMap it keeps no state of its
 * own.
 */
internal class SettingsValuesMapper(
    private val vehicleTypeMapper: VehicleTypeMapper,
    private val mapTypeMapper: MapTypeMapper,
    private val navigationAppMapper: NavigationAppMapper,
    private val roadSideMapper: RoadSideMapper,
    private val distanceUnitMapper: DistanceUnitSystemMapper,
    private val appThemeMapper: AppThemeMapper,
    private val routeDefaultsMapper: TimeWindowMapper
) : BidirectionalConverter<Map<String, Any>, Settings> {
    // Stored string form of each setting priority
    private val priorityMap = ReadOnlyBiMap(
        "default" to Settings.Priority.DEFAULT,
        "preferred" to Settings.Priority.PREFERRED,
        "forced" to Settings.Priority.FORCED
    )

    /**
     * Each key name here must match the one used in convertBack, or a written setting will not be
     * read back.
     */
    override fun convert(input: Map<String, Any>): Settings {
        return Settings(
            vehicleTypeGroup = input.readSetting("vehicleType") {
                // A stored value that is not a String makes this cast throw ClassCastException,
                // ending the whole convert call, whereas the duration and language lambdas use
                // safe casts and only drop their own setting.
                vehicleTypeMapper.convert(it as String)
            },
            mapTypeGroup = input.readSetting("mapType") {
                mapTypeMapper.convert(it as String)
            },
            navigationAppGroup = input.readSetting("navigationApp") {
                navigationAppMapper.convert(it as String)
            },
            timeAtStopGroup = input.readSetting("defaultTimeAtStop") {
                (it as? Number)?.let { number -> Duration.ofSeconds(number.toLong(), 0) }
            },
            roadSideGroup = input.readSetting("roadSide") {
                roadSideMapper.convert(it as String)
            },
            distanceUnitGroup = input.readSetting("distanceUnit") {
                distanceUnitMapper.convert(it as String)
            },
            appThemeGroup = input.readSetting("appTheme") {
                appThemeMapper.convert(it as String)
            },
            navigationBubbleGroup = input.readSetting("navigationBubble") {
                // Only the Boolean true reads as true; any other stored value, such as the string
                // "true", yields false, and because false is not null the setting is still kept.
                it == true
            },
            routeDefaultsGroup = input.readSetting("routeDefaults") {
                (it as? Map<String, Any?>)?.let { routeDefaultsMapper.convert(it) }
            },
            inputLanguageGroup = input.readSetting("inputLanguage") {
                // "system" is the stored marker for an unspecified language; convertBack writes the
                // same marker, so the two sides must stay in step.
                when (it as? String) {
                    "system" -> LanguageTag.Unspecified
                    else -> (it as? String)?.let { LanguageTag.IETFLanguageTag(it) }
                }
            },
            packageLabelIdentificationGroup = input.readSetting("packageLabelIdentification") {
                it == true
            }
        )
    }

    override fun convertBack(output: Settings): Map<String, Any> = mutableMapOf<String, Any>().apply {
        output.vehicleTypeGroup?.let {
            put("vehicleType", it.toPrioritizedMap(vehicleTypeMapper::convertBack))
        }
        output.mapTypeGroup?.let {
            put("mapType", it.toPrioritizedMap(mapTypeMapper::convertBack))
        }
        output.navigationAppGroup?.let {
            put("navigationApp", it.toPrioritizedMap(navigationAppMapper::convertBack))
        }
        output.timeAtStopGroup?.let {
            // Only whole seconds are written, so any fraction of a second is lost; on reading, any
            // Number goes through toLong, so a stored 90.7 becomes 90 seconds.
            put("defaultTimeAtStop", it.toPrioritizedMap(Duration::getSeconds))
        }
        output.roadSideGroup?.let {
            put("roadSide", it.toPrioritizedMap(roadSideMapper::convertBack))
        }
        output.distanceUnitGroup?.let {
            put("distanceUnit", it.toPrioritizedMap(distanceUnitMapper::convertBack))
        }
        output.appThemeGroup?.let {
            put("appTheme", it.toPrioritizedMap(appThemeMapper::convertBack))
        }
        output.navigationBubbleGroup?.let {
            put("navigationBubble", it.toPrioritizedMap { it })
        }
        output.routeDefaultsGroup?.let {
            put("routeDefaults", it.toPrioritizedMap(routeDefaultsMapper::convertBack))
        }
        output.inputLanguageGroup?.let {
            put(
                "inputLanguage",
                it.toPrioritizedMap {
                    when (it) {
                        is LanguageTag.IETFLanguageTag -> it.tag
                        is LanguageTag.Unspecified -> "system"
                    }
                }
            )
        }
        output.packageLabelIdentificationGroup?.let {
            put("packageLabelIdentification", it.toPrioritizedMap { it })
        }
    }

    /**
     * Builds the nested map that readSetting expects; for example, a value of true with priority
     * FORCED becomes {"value": true, "priority": "forced"}. If the converter returns null, the
     * next read drops that setting.
     */
    private fun <T> Settings.Value<T>.toPrioritizedMap(convert: (T) -> Any?): Map<String, Any?> {
        return mapOf(
            "value" to convert(value),
            "priority" to priorityMap.keyOf(priority)
        )
    }

    private fun <T> Map<String, Any?>.readSetting(
        key: String,
        convert: (Any) -> T?
    ): Settings.Value<T>? {
        // An absent key, or an entry that is not a map, leaves the group null.
        val field = (this[key] as? Map<String, Any?>) ?: return null

        // A missing or unrecognised priority string falls back to DEFAULT instead of discarding
        // the setting, so {"value": "dark"} alone reads with DEFAULT priority.
        val priority = priorityMap[field["priority"]] ?: Settings.Priority.DEFAULT
        val value = field["value"] ?: return null

        // The ?: return inside the argument returns from readSetting itself, so a converter that
        // yields null drops the setting instead of building a Value.
        return Settings.Value(
            value = convert(value) ?: return null,
            priority = priority
        )
    }
}
