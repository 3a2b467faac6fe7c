package com.veltavik.ui.delivery

import analytics.AnalyticsEvent
import analytics.EventDispatcher
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.di2.StopFetcher
import app.links.AutoOpenPreferences
import app.model.Stop
import app.repository.StopRepository
import com.veltavik.analytics.tracking.types.TrackedViaType
import com.veltavik.core.entity.Attempt
import com.veltavik.core.entity.PackageState
import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.StopType
import com.veltavik.domain.interactors.stop
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.result.Result
import com.veltavik.ui.delivery.signature.SignatureResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storage.FileStorage
import java.lang.reflect.Proxy

/** The delivery sheet's proof rules: which outcomes ask for a signee, and which proof files are kept. */
@RunWith(RobolectricTestRunner::class)
class DeliveryViewModelTest {
  private val routeId = RouteId("r1", RouteCollection.Default)
  /**
   * This stop is returned for any requested id.
   */
  private val stored: Stop = stop(routeId, StopType.WAYPOINT, Attempt.PENDING)
  /**
   * Every URI passed to deleteFile, in call order.
   */
  private val deleted = mutableListOf<Uri>()

  /**
   * Builds a proxy for interface T whose every method throws UnsupportedOperationException named
   * after the method. Used with `by`, it covers all the members an object does not override.
   * java.lang.reflect.Proxy only accepts interfaces.
   */
  private inline fun <reified T> unused(): T = Proxy.newProxyInstance(
    T::class.java.classLoader, arrayOf(T::class.java)
  ) { _, m, _ -> throw UnsupportedOperationException(m.name) } as T

  /** A collaborator that this path never calls, made without running its constructor. */
  private inline fun <reified T> untouched(): T {
    // allocateInstance makes an instance of T without running any constructor, so all its fields
    // hold their default values.
    val field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
    val unsafe = field.get(null)
    return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, T::class.java) as T
  }

  private fun viewModel(success: Boolean): DeliveryViewModel {
    // Only fetchStop is overridden. Any other repository call throws through the proxy.
    val stops = object : StopRepository by unused() {
      override suspend fun fetchStop(stopId: StopId, freshness: Freshness) = Result.Success(stored)
    }
    val files = object : FileStorage by unused() {
      // A new random file name on each call gives every signature and photo a distinct URI. That
      // is what lets the test tell the first and second signature apart.
      override fun getRootUri(): Uri = Uri.parse("file:///proof/${java.util.UUID.randomUUID()}.jpg")
      override fun deleteFile(uri: Uri) { deleted += uri }
    }
    val tracker = object : EventDispatcher { override fun dispatch(event: AnalyticsEvent) {} }
    // The args under "args" carry the stop's id, the success flag and the in-app tracking source.
    val model = DeliveryViewModel(
      SavedStateHandle(mapOf("args" to DeliveryArgs(stored.id, success, TrackedViaType.IN_APP))),
      RuntimeEnvironment.getApplication(), files, untouched(), unused(), untouched(), StopFetcher(stops),
      AutoOpenPreferences(unused()), tracker,
    )
    // Idling runs the initial stop load, so currentState holds the stop before the test reads it.
    shadowOf(Looper.getMainLooper()).idle()
    return model
  }

  @Test
  fun aHandedOverDeliveryAsksForTheSigneeAndBackReturnsToTheOutcomes() {
    val model = viewModel(success = true)
    assertEquals(stored, model.currentState.stop)
    // With success = true, only DELIVERED_ outcomes are offered.
    assertTrue(model.currentState.options.all { it.name.startsWith("DELIVERED_") })

    model.selectedPackage = PackageState.DELIVERED_TO_RECIPIENT
    model.refresh()
    assertTrue(model.currentState.showSigneeName)
    assertTrue(model.currentState.showInputFields)

    // Returns true because the back press was consumed by stepping back from the inputs to the
    // outcome list.
    assertTrue(model.handleBackPressed())
    assertTrue(model.currentState.showOptions)
    assertFalse(model.currentState.showSigneeName)
  }

  @Test
  fun aFailedAttemptOffersOnlyFailureOutcomesWithoutASignee() {
    val model = viewModel(success = false)
    assertTrue(model.currentState.options.isNotEmpty())
    assertTrue(model.currentState.options.all { it.name.startsWith("FAILED_") })

    model.selectedPackage = model.currentState.options.first()
    model.refresh()
    assertFalse(model.currentState.showSigneeName)
  }

  @Test
  fun aNewSignatureReplacesTheOldFileAndDismissingDropsAllProof() {
    val model = viewModel(success = true)
    model.askForSignature()
    model.onSignatureAdded(SignatureResult("Ann"))
    val first = model.currentState.signature!!
    model.askForSignature()
    model.onSignatureAdded(SignatureResult("Ann"))
    // The second signature deletes the first signature's file and only that file.
    assertEquals(listOf(first), deleted)

    model.askForPicture()
    model.onPhotoAdded()
    val second = model.currentState.signature!!
    val photo = model.currentState.photos.single()
    // Dismissing deletes all remaining proof, the current signature and then the photo, after the
    // file deleted earlier.
    model.userInitiatedDismiss(TrackingReason.UserInput)
    assertEquals(listOf(first, second, photo), deleted)
  }
}
