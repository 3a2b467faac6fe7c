/*
 * Keeps the whole Settings object as one JSON string under the settings key, converted through a
 * plain map by settingsMapper and cached in memory after the first read. saveSettings writes and
 * drops the cache, so the next get parses storage again. The single-value getters read from get
 * and fall back to fixed defaults when a group is absent.
 */
package app.settings

import app.convert.BidirectionalConverter
import app.json.toPlainMap
import app.model.LanguageTag
import app.model.RouteDefaults
import app.preferences.KeyValueStore
import com.veltavik.core.entity.AppTheme
import com.veltavik.core.entity.DistanceUnitSystem
import com.veltavik.core.entity.MapType
import com.veltavik.core.entity.NavigationApp
import com.veltavik.core.entity.RoadSide
import com.veltavik.core.entity.Settings
import com.veltavik.core.entity.VehicleType
import org.json.JSONObject
import org.threeten.bp.Duration

/**
 * Parsed when nothing is stored, giving an empty map for the mapper to convert.
 */
private const val DEFAULT_SETTINGS = "{}"

class SettingsStore(
  @JvmField val settingsMapper: BidirectionalConverter<Map<String, Any?>, Settings>,
  @JvmField val preferencesDataSource: KeyValueStore
) : SettingsRepository {

  @JvmField val settingsKey = "settings"
  @JvmField var cachedSettings: Settings? = null

  override fun getMapEngine() = get().inputLanguageGroup?.value ?: LanguageTag.Unspecified
  override fun getNavigationApp(): NavigationApp? = get().navigationAppGroup?.value
  // Settings holds no toll or sound choice, so these stay at their defaults.
  override fun isAvoidTolls(): Boolean = false
  override fun isSoundEnabled(): Boolean = true
  override fun getRefreshInterval(): Duration = Duration.ofMinutes(1L)
  override fun getAppTheme(): AppTheme =
    get().appThemeGroup?.value ?: AppTheme.SYSTEM

  override fun get(): Settings {
    if (cachedSettings == null) {
      val preferences =
        JSONObject(preferencesDataSource.getString(settingsKey, DEFAULT_SETTINGS) ?: DEFAULT_SETTINGS)
      cachedSettings = settingsMapper.convert(preferences.toPlainMap())
    }

    // Non-null here because the branch above assigns a converted Settings whenever the cache was
    // empty.
    return cachedSettings!!
  }

  override fun saveSettings(values: Settings) {
    // A value equal to the cache skips the write, while with an empty cache any value is written.
    if (values != cachedSettings) {
      preferencesDataSource.putString(settingsKey, JSONObject(settingsMapper.convertBack(values)).toString())
      cachedSettings = null
    }
  }

  override fun getMapType(): MapType {
    return get().mapType
  }

  override fun getVehicleType(): VehicleType = get().vehicleTypeGroup?.value ?: VehicleType.CAR

  override fun getRouteFilter(): RouteDefaults? = get().routeDefaultsGroup?.value

  override fun getRoadSide(): RoadSide  = get().roadSideGroup?.value ?: RoadSide.ANY

  override fun getDistanceUnits(): DistanceUnitSystem {
    return get().distanceUnit
  }
}
