/*
 * Exercises FireStorageRepository through the ProofRepository interface, using a real PNG written
 * to the app's files directory. uploadStopPhoto returns a Success whose Uri points to a local
 * file. uploadPhoto then takes that Uri, and once it succeeds the file is gone.
 */
package com.veltavik.data.storage

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import app.dispatch.DefaultDispatcherProvider
import app.repository.ProofRepository
import app.result.NotFoundError
import com.google.firebase.storage.FirebaseStorage
import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.StopId
import com.veltavik.kit.result.Failure
import com.veltavik.kit.result.Success
import com.veltavik.kit.utils.BitmapUtils
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.AppFileStorage

/** Proof of delivery: a stop's photo is compressed and stored under its team, route and stop. */
@RunWith(RobolectricTestRunner::class)
class FireStorageRepositoryTest {
  private val context = RuntimeEnvironment.getApplication()
  private val files = AppFileStorage(context, DefaultDispatcherProvider())
  private val proofs: ProofRepository = FireStorageRepository(FirebaseStorage.getInstance(), BitmapUtils(context), files)

  private fun photo(): Uri {
    val file = File(context.filesDir, "photo.png")
    // A 40 by 30 solid red bitmap saved as lossless PNG, so the source always has pixels for
    // BitmapUtils to compress.
    val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return Uri.fromFile(file)
  }

  @Test
  fun aTeamStopPhotoIsStoredUnderItsTeamRouteAndStopAndCanBeDeleted() = runBlocking {
    val stop = StopId("s1", RouteId("r1", RouteCollection.Team("t1")))

    // The cast to Success makes the test fail outright if the upload returns a Failure.
    val stored = (proofs.uploadStopPhoto(stop, photo(), "photo_0.jpg") as Success).value

    // Only the end of the path is checked, since its beginning is the directory AppFileStorage
    // writes into.
    assertTrue(stored.path!!.endsWith("teams/t1/routes/r1/stops/s1/photo_0.jpg"))
    assertTrue(File(stored.path!!).length() > 0)
    assertTrue(proofs.uploadPhoto(stored) is Success)
    assertFalse(File(stored.path!!).exists())
  }

  @Test
  fun onlyTeamRoutesStoreFilesAndAMissingPhotoIsNotFound() = runBlocking {
    val personal = StopId("s1", RouteId("r1", RouteCollection.Personal("driver")))
    // A Personal route makes uploadStopPhoto throw IllegalArgumentException instead of returning a
    // Failure. The inner runBlocking is needed because assertThrows takes a block that cannot
    // suspend.
    assertThrows(IllegalArgumentException::class.java) {
      runBlocking { proofs.uploadStopPhoto(personal, photo(), "photo_0.jpg") }
    }

    val team = StopId("s1", RouteId("r1", RouteCollection.Team("t1")))
    val missing = Uri.fromFile(File(context.filesDir, "gone.png"))
    // A missing source file on a team route comes back as a Failure carrying NotFoundError, not as
    // an exception.
    assertTrue((proofs.uploadStopPhoto(team, missing, "photo_0.jpg") as Failure).error is NotFoundError)
  }
}
