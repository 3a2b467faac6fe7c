/*
 * Changes single user settings by reading the user from local storage, copying its Settings with
 * one group replaced, saving the copy through the settings repository, and then asking the sync
 * component for settings at LOCAL freshness. Each typed setter wraps its argument in
 * Settings.Value and passes a copy lambda to set. set returns Success(Unit) or the fetch Failure
 * unchanged. Enabling or disabling package-label identification also dispatches an analytics event
 * before the write.
 */
package com.veltavik.domain.interactors

import app.di2.UserInteractor
import app.error.logging.LogBroadcaster
import app.model.LanguageTag
import app.model.RouteDefaults
import app.analytics.events.LoginFailedEvent
import app.analytics.events.PackageIdOptInEvent
import app.repository.SettingsRepository
import analytics.EventDispatcher
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.core.entity.AppTheme
import com.veltavik.core.entity.DistanceUnitSystem
import com.veltavik.core.entity.MapType
import com.veltavik.core.entity.NavigationApp
import com.veltavik.core.entity.RoadSide
import com.veltavik.core.entity.Settings
import com.veltavik.core.entity.VehicleType
import com.veltavik.kit.repository.Freshness
import app.extensions.logIfFailed
import com.veltavik.kit.result.Failure
import com.veltavik.kit.result.Result
import com.veltavik.kit.result.Success
import org.threeten.bp.Duration
import app.result.ApiError

class UpdateSettings(
  private val getUser: UserInteractor,
  private val userRepository: SettingsRepository,
  private val syncSettings: SyncSettings,
  private val logger: LogBroadcaster,
  private val analyticsTracker: EventDispatcher,
) {
  // Applies the transform to the locally stored user's settings and saves the result.
  suspend fun set(
    transform: (Settings) -> Settings,
  ): Result<Unit, ApiError> {
    val result = getUser.fetchUser(Freshness.LOCAL)
    // The failure is logged here, before branching, so callers get back an error that has already
    // been recorded.
    result.logIfFailed(logger, "Couldn't update settings")
    return when (result) {
      is Success -> {
        // update returns nothing, so Success is returned as soon as the save and sync calls finish
        // without throwing.
        update(transform(result.value.settings))
        Success(Unit)
      }
      is Failure -> result
    }
  }

  suspend fun setPackageLabelIdentification(
    enabled: Boolean,
    via: DriverEvents.PackageId.Via,
  ): Result<Unit, ApiError> {
    // The event is dispatched before the user is fetched, so it is still sent when the fetch fails
    // and nothing gets saved.
    analyticsTracker.dispatch(
      when (enabled) {
        true -> PackageIdOptInEvent(via)
        false -> LoginFailedEvent.PackageIdOptOutEvent(via)
      }
    )

    return set { it.copy(packageLabelIdentificationGroup = Settings.Value(enabled)) }
  }

  /**
   * update skips the user fetch and logging, so a caller can save a whole Settings directly.
   */
  suspend fun update(settings: Settings) {
    userRepository.saveSettings(settings)
    // The settings returned by this call are discarded.
    syncSettings.getSettings(Freshness.LOCAL)
  }

  suspend fun setAppTheme(theme: AppTheme) =
    set { it.copy(appThemeGroup = Settings.Value(theme)) }

  suspend fun setDistanceUnit(system: DistanceUnitSystem) =
    set { it.copy(distanceUnitGroup = Settings.Value(system)) }

  suspend fun setInputLanguage(languageTag: LanguageTag?) =
    set { it.copy(inputLanguageGroup = languageTag?.let { tag -> Settings.Value(tag) }) }

  suspend fun setMapType(type: MapType) =
    set { it.copy(mapTypeGroup = Settings.Value(type)) }

  suspend fun setNavigationApp(app: NavigationApp) =
    set { it.copy(navigationAppGroup = Settings.Value(app)) }

  suspend fun setRoadSide(side: RoadSide) =
    set { it.copy(roadSideGroup = Settings.Value(side)) }

  suspend fun setRouteDefaults(routeDefaults: RouteDefaults) =
    set { it.copy(routeDefaultsGroup = Settings.Value(routeDefaults)) }

  suspend fun setShowNavigationBubble(show: Boolean) =
    set { it.copy(navigationBubbleGroup = Settings.Value(show)) }

  suspend fun setTimeAtStop(duration: Duration) =
    set { it.copy(timeAtStopGroup = Settings.Value(duration)) }

  suspend fun setVehicleType(type: VehicleType) =
    set { it.copy(vehicleTypeGroup = Settings.Value(type)) }
}
