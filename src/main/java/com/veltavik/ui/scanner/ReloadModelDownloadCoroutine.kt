/*
 * Suspends until the extractor's model download task finishes, rethrowing its failure to the
 * caller.
 */
package com.veltavik.ui.scanner

import com.google.mlkit.nl.entityextraction.EntityExtractor
import kotlinx.coroutines.tasks.await

internal class ReloadModelDownloadCoroutine(
  private val extractor: EntityExtractor,
) {

  suspend fun run() {
    extractor.downloadModelIfNeeded()
      .await()
  }
}
