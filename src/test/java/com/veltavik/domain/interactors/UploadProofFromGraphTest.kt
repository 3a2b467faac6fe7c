package com.veltavik.domain.interactors

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import com.github.michaelbull.result.Ok
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.facebook.FacebookSdk
import com.veltavik.CircuitApp
import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.StopId
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import proof.ProofAttachments

/**
 * Proof of delivery as the app uploads it: the UploadProof of the app's graph stores a team stop's
 * photo in Storage and writes its URL to the stop's document in Firestore.
 */
@RunWith(RobolectricTestRunner::class)
class UploadProofFromGraphTest {

  /** The Facebook SDK's app id and client token come from the build, which this tree lacks. */
  @Before
  fun facebookSdk() {
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
  }

  @Test
  fun aStopPhotoIsStoredAndItsUrlWrittenToTheStop() = runBlocking {
    val app = RuntimeEnvironment.getApplication() as CircuitApp
    FirebaseAuth.getInstance().signOut()
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("proof@example.com", "secret-pw-2").result
    val route = FirebaseFirestore.getInstance().collection("teams").document("t-proof")
      .collection("routes").document("r1")
    route.set(mapOf("title" to "Team route")).result
    route.collection("stops").document("s1")
      .set(mapOf("type" to "stop", "latitude" to 51.5, "longitude" to -0.1)).result

    val photo = File(app.filesDir, "proof.png")
    photo.outputStream().use {
      Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        .compress(Bitmap.CompressFormat.PNG, 100, it)
    }
    val stopId = StopId("s1", RouteId("r1", RouteCollection.Team("t-proof")))

    val result = app.component.uploadProofProvider.get()(stopId, ProofAttachments(photoFiles = listOf(Uri.fromFile(photo))))

    assertEquals(Ok(Unit), result)
    @Suppress("UNCHECKED_CAST")
    val delivery = route.collection("stops").document("s1").get().result.get("deliveryInfo") as Map<String, Any?>
    val urls = delivery["photoUrls"] as List<String>
    assertEquals(1, urls.size)
    assertTrue(File(Uri.parse(urls.single()).path!!).length() > 0)
    assertFalse(photo.exists())
  }
}
