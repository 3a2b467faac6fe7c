/*
 * Turns a stop's address into a geocoded one. The stop comes from params or is loaded locally by
 * id. An already geocoded address is returned unchanged. A token address is resolved through
 * placeManager, copied into the stop and, if requested, saved through updateStops. Any failure
 * from loading or resolving ends the binding block with that Err.
 */
package com.veltavik.domain.interactors

import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.TokenAddress
import com.veltavik.kit.repository.Freshness
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.binding.binding
import app.model.Stop
import errors.GeocodeFailure
import places.PlaceManager
import usecases.GetStop

class GeocodeWaypoint(
  private val getStop: GetStop,
  private val updateStops: UpdateStopsAndResetRoute,
  private val placeManager: PlaceManager
) {

  data class Params(
    val stop: Stop? = null,
    val id: StopId? = null,
    val save: Boolean = true
  )

  suspend operator fun invoke(params: Params): Result<Stop, GeocodeFailure> =
    binding {
      var stop = params.stop
      if (stop == null) {
        // Callers must pass either stop or id; with neither, the !! throws instead of returning an
        // Err.
        stop = getStop(params.id!!, Freshness.LOCAL).bind()
      }

      val address = stop.address
      when (address) {
        is GeocodedAddress -> {
          // Stop is already geocoded, return it as is.
          stop
        }

        is TokenAddress -> {
          // Stop is unresolved, geocode it.
          val geocodeResult = when (val resolved = placeManager.resolve(address)) {
            is Ok -> {
              val geocodedStop = stop.copy(address = resolved.value)

              // With save false, the geocoded copy is only returned and nothing is persisted.
              if (params.save) {
                updateStops(geocodedStop)
              }

              Ok(geocodedStop)
            }

            is Err -> resolved
          }
          // bind unwraps the Ok stop or ends the whole binding with the resolve Err.
          geocodeResult.bind()
        }
      }
    }
}
