package com.veltavik.ui.scanner

import com.veltavik.kit.logs.LogLevel
import com.google.mlkit.nl.entityextraction.Entity
import com.google.mlkit.nl.entityextraction.EntityExtractionParams
import com.google.mlkit.nl.entityextraction.EntityExtractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.tasks.await
import logging.Logger

/**
 * An address text extractor that leverages ML Kit to extract
 * addresses from text.
 */
class AddressTextExtractor(val logger: Logger) {

  /**
   * State of the ML Kit entity extraction model.
   */
  val modelState: MutableStateFlow<ModelState> =
    MutableStateFlow(ModelState.Uninitialized)

  var entityExtractor: EntityExtractor? = null

  /**
   * Attempt to extract an address from a [DataRegion]. If the model is not
   * ready, the extractor is missing or extraction fails, the original region
   * is returned unmodified.
   *
   * @param region The [DataRegion].
   */
  suspend fun processRegion(region: DataRegion): DataRegion {
    // Regions pass through untouched until the model reaches Ready, so callers never wait on a
    // download here.
    if (modelState.value !is ModelState.Ready) return region

    val extractor = entityExtractor
    if (extractor == null) {
      logger.d("Address text extractor is not initialized!")
      return region
    }

    // Collapses runs of whitespace, including newlines from multi-line scanned text, into single
    // spaces, e.g. "12  Main\nSt" becomes "12 Main St".
    val sanitized = region.text.trim().replace(Regex("\\s+"), " ")
    val parameters = EntityExtractionParams.Builder(sanitized)
      .setEntityTypesFilter(setOf(Entity.TYPE_ADDRESS))
      .build()
    return try {
      // Only the first annotation is used; when ML Kit finds no address, addressText is set to
      // null.
      val extractedEntities =
        extractor.annotate(parameters)
          .await()
          .firstOrNull()
      val address =
        extractedEntities?.annotatedText
      region.copy(addressText = address)
    } catch (e: Exception) {
      logger.log(e, LogLevel.Info)
      region
    }
  }
}
