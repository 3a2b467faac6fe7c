/*
 * Supplies a stop, either the one passed in or one loaded from local storage by id, and returns it
 * unchanged if its address is already geocoded. A token address is geocoded through the place
 * manager, and the updated stop is passed to updateStops before being returned. Any failed bind
 * ends the binding block early and returns that error.
 */
package com.veltavik.domain.interactors

import app.result.ApiError
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.TokenAddress
import com.veltavik.kit.repository.Freshness
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.binding.binding
import app.model.Stop
import places.PlaceManager
import app.di2.StopFetcher

/**
 * Geocodes a [Stop] if needed and stores the geocoded stop.
 */
class GeocodeStop(
  private val getStop: StopFetcher,
  private val updateStops: UpdateStopsAndResetRoute,
  private val placeManager: PlaceManager,
) {

  data class GeocodeParams(
    val stop: Stop? = null,
    val id: StopId? = null,
  )

  suspend fun invoke(params: GeocodeParams): Result<Stop, ApiError> = binding {
    /**
     * When no stop is given, id must be set, because a null id throws instead of returning an
     * error.
     */
    val stop: Stop = params.stop ?: getStop.loadStop(params.id!!, Freshness.LOCAL).bind()
    when (val address = stop.address) {
      // No geocoding necessary as the address is already geocoded.
      is GeocodedAddress -> stop

      is TokenAddress -> {
        val state = placeManager.createLookupSessionForStop(stop)
        val geocoded = placeManager.geocodeAddress(address, state).bind()
        val updatedStop = stop.copy(address = geocoded)
        updateStops(updatedStop)
        updatedStop
      }
    }
  }
}
