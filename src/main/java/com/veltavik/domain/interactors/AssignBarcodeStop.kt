package com.veltavik.domain.interactors

import barcode.BarcodeApiManager
import com.veltavik.api.barcode.BarcodeResponse
import com.veltavik.core.entity.AppFeature
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.utils.DoesNotExistError
import com.veltavik.kit.utils.logAsResult
import app.result.ApiError
import logging.Logger
import app.repository.StopRepository
import com.veltavik.kit.result.Failure
import com.veltavik.kit.result.Result as Result2
import com.veltavik.kit.result.Success
import routing.RouteData

class AssignBarcodeStop(
  private val barcodeApiManager: BarcodeApiManager,
  private val stopRepository: StopRepository,
  private val getFeatures: GetFeatures,
  private val logger: Logger,
) {
  /**
   * Looks up the [barcode] both locally and with the server. If found, returns the matching
   * stop or a reference to it.
   *
   * __THIS WILL TRIGGER AN API CALL__ so don't call it unnecessarily
   */
  suspend fun assignBarcodeStopWithApi(
    routeData: RouteData,
    barcode: String,
  ): Result2<AssignBarcodeResult, ApiError> {
    // First check locally
    val localStop = routeData.routeSteps?.waypoints?.firstOrNull { stop ->
      barcode in stop.barcodes
    }

    // A stop already on the route is returned without any network call or feature check.
    if (localStop != null) {
      return Success(AssignBarcodeResult.Found(listOf(localStop)))
    }

    // If the local lookup fails, the API is only called when the feature is enabled
    if (!getFeatures().check(AppFeature.ImportStopsViaBarcodeScan, routeData.route).isEnabled()) {
      return Success(AssignBarcodeResult.FeatureDisabled)
    }

    val response = barcodeApiManager.assignBarcode(routeData.route.id, barcode)
      .logAsResult(logger, "Barcode")

    val v = response.successValue()
    val error = response.errorOrNull()
    // A missing barcode on the server counts as a normal NotFound result, not an error. Every
    // other API error is returned as a Failure.
    if (error is DoesNotExistError) {
      // Barcode was not found
      return Success(AssignBarcodeResult.NotFound)
    } else if (error != null) {
      return Failure(error)
    }

    val stopId = v?.stopId()
    // A success without a stop id is treated the same as an unknown barcode.
    if (v == null || stopId == null) {
      return Success(AssignBarcodeResult.NotFound)
    }

    // The stop must come from the server. A failed fetch is passed on as the result instead of
    // falling back to a cached copy.
    val stopResult = stopRepository.fetch(stopId, Freshness.SERVER_OR_FAIL)
      .logAsResult(logger, "Barcode")

    return when (stopResult) {
      is Success -> Success(
        when (v) {
          is BarcodeResponse.Assigned -> AssignBarcodeResult.Found(listOf(stopResult.value))
          is BarcodeResponse.Unassigned -> AssignBarcodeResult.StopRef(stopId)
        },
      )
      is Failure -> stopResult
    }
  }
}
