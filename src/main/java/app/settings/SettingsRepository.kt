/*
 * Read accessors for single settings plus whole-object get and save, with two default methods
 * built on those calls so implementers supply only the primitives.
 */
package app.settings

import app.model.LanguageTag
import app.model.RouteDefaults
import com.veltavik.core.entity.Address
import com.veltavik.core.entity.AppTheme
import com.veltavik.core.entity.DistanceUnitSystem
import com.veltavik.core.entity.MapType
import com.veltavik.core.entity.NavigationApp
import com.veltavik.core.entity.RoadSide
import com.veltavik.core.entity.Settings
import com.veltavik.core.entity.VehicleType
import org.threeten.bp.Duration

interface SettingsRepository {
  fun getMapEngine(): LanguageTag
  fun getNavigationApp(): NavigationApp?
  fun isAvoidTolls():Boolean
  fun isSoundEnabled():Boolean
  fun getRefreshInterval(): Duration
  fun getAppTheme(): AppTheme
  fun getMapType(): MapType
  /**
   * Whole Settings object; isNewUser compares its result with one built from eleven null
   * constructor arguments.
   */
  fun get(): Settings
  fun saveSettings(values: Settings)
  fun getDistanceUnits(): DistanceUnitSystem
  fun getVehicleType(): VehicleType
  /**
   * Nullable, and a missing route defaults group makes startLocation return null as well.
   */
  fun getRouteFilter(): RouteDefaults?
  fun getRoadSide(): RoadSide

  /** The start address of the route defaults, null while none is set. */
  fun startLocation(): Address? = getRouteFilter()?.startAddress

  /** True while no setting has been stored yet. */
  fun isNewUser(): Boolean =
    get() == Settings(null, null, null, null, null, null, null, null, null, null, null)

}
