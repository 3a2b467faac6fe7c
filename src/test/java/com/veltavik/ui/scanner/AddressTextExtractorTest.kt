/*
 * Feeds one fixed DataRegion to AddressTextExtractor with a fake entity extractor and checks both
 * outcomes. When the model is ready, the first annotation's text becomes the region's addressText.
 * When the model is not ready or has failed, the extractor is missing, or annotate fails, the very
 * same region instance comes back unchanged. The extractor and the model state are set directly on
 * the object under test.
 */
package com.veltavik.ui.scanner

import android.graphics.RectF
import app.error.logging.LogBroadcaster
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.nl.entityextraction.EntityAnnotation
import com.google.mlkit.nl.entityextraction.EntityExtractionParams
import com.google.mlkit.nl.entityextraction.EntityExtractor
import kotlinx.coroutines.runBlocking
import logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The address read out of a scanned region's text, and the region kept as it was when none can be. */
@RunWith(RobolectricTestRunner::class)
class AddressTextExtractorTest {

  private val region = DataRegion(RectF(0f, 0f, 100f, 40f), "Deliver to\n12  Main St\nSpringfield", angle = 0f)

  /** An extractor that answers every text with [annotations], or fails with [failure]. */
  private class Extractor(private val annotations: List<String>, private val failure: Exception? = null) : EntityExtractor {
    // Counts annotate calls, so a test can prove the extractor was never consulted.
    var calls = 0
    override fun downloadModelIfNeeded(): Task<Void> = Tasks.forResult(null)
    // A given failure turns every call into a failed Task; otherwise each string becomes one
    // annotation, in list order.
    override fun annotate(params: EntityExtractionParams): Task<List<EntityAnnotation>> {
      calls++
      return failure?.let { Tasks.forException(it) }
        ?: Tasks.forResult(annotations.map { text -> EntityAnnotation { text } })
    }
  }

  /**
   * ready sets modelState to Ready after the extractor is installed; with ready = false the state
   * stays as the extractor starts it.
   */
  private fun extractor(extractor: EntityExtractor?, ready: Boolean = true) =
    AddressTextExtractor(Logger(LogBroadcaster(emptySet()))).apply {
      entityExtractor = extractor
      if (ready) modelState.value = ModelState.Ready
    }

  @Test
  fun theFirstAddressFoundBecomesTheRegionsAddressText() = runBlocking {
    // Of two annotations the first wins, "12 Main St Springfield" over "Springfield", while the
    // region's raw text stays as scanned.
    val read = extractor(Extractor(listOf("12 Main St Springfield", "Springfield"))).processRegion(region)
    assertEquals("12 Main St Springfield", read.addressText)
    assertEquals(region.text, read.text)

    // An answer with no annotations leaves addressText null.
    assertNull(extractor(Extractor(emptyList())).processRegion(region).addressText)
  }

  @Test
  fun withoutAReadyModelOrAnExtractorOrWhenItFailsTheRegionIsKept() = runBlocking {
    val waiting = Extractor(listOf("12 Main St"))
    // assertSame requires the identical instance, not an equal copy.
    assertSame(region, extractor(waiting, ready = false).processRegion(region))
    assertEquals(0, waiting.calls)
    val failed = extractor(Extractor(listOf("12 Main St"))).apply { modelState.value = ModelState.Failed(IllegalStateException()) }
    assertSame(region, failed.processRegion(region))

    assertSame(region, extractor(null).processRegion(region))
    assertSame(region, extractor(Extractor(emptyList(), IllegalStateException("model busy"))).processRegion(region))
  }
}
