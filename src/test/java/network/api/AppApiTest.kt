/*
 * Calls cancelSubscription on the functions API against the local server. The Retrofit comes from
 * RetrofitProvider, given a plain OkHttpClient and a LogBroadcaster built from an empty set. A
 * Firestore user document holding a paid subscription for purchase-1 is written first. Cancelling
 * that token must then succeed and set subscriptionState to canceled, while a token no document
 * holds must fail with NotFoundError.
 */
package network.api

import app.error.logging.LogBroadcaster
import app.firebase.RetrofitProvider
import app.result.NotFoundError
import com.google.firebase.firestore.FirebaseFirestore
import com.veltavik.kit.result.Failure
import com.veltavik.kit.result.Success
import kotlinx.coroutines.runBlocking
import localapi.server.LocalServer
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit

/** The functions API through the app's RetrofitProvider, answered by the local server. */
class AppApiTest {
  @Test
  fun cancellingMarksTheSubscriptionOfTheTokenCanceledAndAnUnknownTokenIsNotFound() = runBlocking {
    LocalServer.start()
    val retrofit = RetrofitProvider({ OkHttpClient() }, { LogBroadcaster(emptySet()) }).get() as Retrofit
    val api = retrofit.create(AppApi::class.java)
    val user = FirebaseFirestore.getInstance().collection("users").document("subscriber")
    user.set(mapOf("email" to "sam@example.com", "subscriptionV2" to mapOf("androidPaymentToken" to "purchase-1", "subscriptionState" to "paid"))).result

    assertTrue(api.cancelSubscription("purchase-1", "sam@example.com") is Success)
    assertEquals("canceled", user.get().result.get("subscriptionV2.subscriptionState"))
    assertTrue((api.cancelSubscription("purchase-2", "sam@example.com") as Failure).error is NotFoundError)
  }
}
