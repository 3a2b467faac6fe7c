/*
 * Downloads the extraction model within a time limit and publishes the outcome to the owner's
 * modelState, which processRegion checks before annotating.
 */
package com.veltavik.ui.scanner

import com.veltavik.kit.logs.LogLevel
import com.google.mlkit.nl.entityextraction.EntityExtractor
import kotlinx.coroutines.withTimeout

internal class ReloadModelCoroutine(
  private val owner: AddressTextExtractor,
  private val extractor: EntityExtractor,
) {

  suspend fun run() {
    try {
      // A download exceeding 5000 ms throws TimeoutCancellationException, which is caught below
      // and recorded as Failed.
      withTimeout(5000L) {
        ReloadModelDownloadCoroutine(extractor).run()
      }
      owner.modelState.value = ModelState.Ready
    } catch (e: Exception) {
      owner.logger.d("ML Kit EntityRecognition model download failed")
      owner.logger.log(e, LogLevel.Info)
      owner.modelState.value = ModelState.Failed(e)
    }
  }
}
