/*
 * Runs UploadProof with a StopFetcher and UpdateStopsAndResetRoute over recording fakes. The proof
 * fake turns each upload into a remote Uri named after the name it receives, the stop fake keeps
 * each written stop, and the file fake keeps each deleted local Uri. upload feeds in one signature
 * and two photos and returns UploadProof's kotlin-result value. The tests check two outcomes: on
 * success the saved delivery holds the remote Uris and the local files are deleted, and a single
 * failed upload prevents both.
 */
package com.veltavik.domain.interactors

import android.net.Uri
import app.di2.StopFetcher
import app.model.Route
import app.model.Stop
import app.navigation.EditStopAction
import app.navigation.EditStopHost
import app.repository.ProofRepository
import app.repository.RouteRepository
import app.repository.StopRepository
import app.result.ApiError
import app.result.NotFoundError
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.veltavik.core.entity.Attempt
import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.StopType
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.result.Result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import proof.ProofAttachments
import storage.FileStorage
import java.lang.reflect.Proxy

/**
 * The Robolectric runner supplies a working android.net.Uri, which the Uri.parse calls here need.
 */
@RunWith(RobolectricTestRunner::class)
class UploadProofTest {
  private val routeId = RouteId("r1", RouteCollection.Default)
  private val stored = stop(routeId, StopType.WAYPOINT, Attempt.SUCCEEDED)
  private val savedStops = mutableListOf<Stop>()
  private val deleted = mutableListOf<Uri>()

  private inline fun <reified T> unused(): T = Proxy.newProxyInstance(
    T::class.java.classLoader, arrayOf(T::class.java)
  ) { _, m, _ -> throw UnsupportedOperationException(m.name) } as T

  /**
   * failing names the one upload that must fail, compared against the name argument. With null,
   * only a call whose name is null would fail, and the success test shows that no such call is
   * made.
   */
  private fun upload(attachments: ProofAttachments, failing: String?) = runBlocking {
    val stopRepo = object : StopRepository by unused() {
      override suspend fun fetchStop(stopId: StopId, freshness: Freshness): Result<Stop, ApiError> = Result.Success(stored)
      override suspend fun updateStop(stop: Stop, editStopAction: EditStopAction?) { savedStops += stop }
    }
    val routeRepo = object : RouteRepository by unused() {
      override suspend fun fetchRoute(routeId: RouteId, freshness: Freshness): Result<Route, ApiError> = Result.Success(route(routeId))
      override suspend fun updateRoute(route: Route, action: EditStopAction?) {}
    }
    val host = object : EditStopHost by unused() {
      override fun currentAction() = object : EditStopAction {}
      override fun dispatch(action: EditStopAction) {}
    }
    val proofs = object : ProofRepository by unused() {
      // The third argument carries a name such as photo_1.jpg. On success the Uri is that name
      // under the fake's base; when the name matches failing, error is returned instead.
      override suspend fun uploadStopPhoto(stopId: StopId, uri: Uri, signatureUri: String?): Result<Uri, ApiError> =
        if (signatureUri == failing) Result.Failure(error) else Result.Success(Uri.parse("https://files/$signatureUri"))
    }
    val files = object : FileStorage by unused() { override fun deleteFile(uri: Uri) { deleted += uri } }
    UploadProof(proofs, StopFetcher(stopRepo), UpdateStopsAndResetRoute(stopRepo, UpdateRoute(routeRepo, host, stopRepo), host), files)(stored.id, attachments)
  }

  /**
   * error, signature and photos are declared after upload, but they are initialised when the test
   * instance is built, before any test calls upload.
   */
  private val error = NotFoundError(null)
  private val signature = Uri.parse("file:///s.jpg")
  private val photos = listOf(Uri.parse("file:///a.jpg"), Uri.parse("file:///b.jpg"))

  @Test
  fun theUploadedUrlsReplaceTheDeliverysAndTheLocalFilesAreDeleted() {
    assertEquals(Ok(Unit), upload(ProofAttachments(signature, photos), failing = null))
    val saved = savedStops.single().delivery
    // Names are assigned by position: the signature becomes signature.jpg, and the photos become
    // photo_0.jpg and photo_1.jpg in list order.
    assertEquals(Uri.parse("https://files/signature.jpg"), saved.signatureUrl)
    assertEquals(listOf(Uri.parse("https://files/photo_0.jpg"), Uri.parse("https://files/photo_1.jpg")), saved.photoUrls)
    // The signature file is deleted first, then the photos in their list order.
    assertEquals(listOf(signature) + photos, deleted)
  }

  @Test
  fun aFailedUploadIsReturnedAndNothingIsSavedOrDeleted() {
    // Failing the last photo, photo_1.jpg, yields Err holding that same error. No stop is saved
    // and no file is deleted, even though the earlier uploads succeeded.
    assertEquals(Err(error), upload(ProofAttachments(signature, photos), failing = "photo_1.jpg"))
    assertEquals(emptyList<Stop>(), savedStops)
    assertEquals(emptyList<Uri>(), deleted)
  }
}
