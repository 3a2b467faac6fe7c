/*
 * Takes the cancel use case from CircuitApp's component and calls it twice for a newly created
 * user. The first call comes before a subscriptionV2 map is written into the user's Firestore
 * document, the second after.
 */
package com.veltavik.data.functions

import com.facebook.FacebookSdk
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.veltavik.CircuitApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Cancelling as the cancel-subscription screen does it (the graph's CancelSubscription): the
 * signed-in driver's subscription token reaches the functions API (the local server), which marks
 * the subscription canceled; a driver without a token gets a failure and nothing is sent.
 */
@RunWith(RobolectricTestRunner::class)
class CancelSubscriptionFromGraphTest {

  /** The Facebook SDK's app id and client token come from the build, which this tree lacks. */
  @Before
  fun facebookSdk() {
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    // The Facebook SDK is initialised on the Robolectric application only after both values have
    // been set.
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
  }

  @Test
  fun theDriversSubscriptionIsCanceledAndWithoutATokenNothingIs() = runBlocking {
    val auth = FirebaseAuth.getInstance()
    // Signing out first makes the account created on the next line, not one left from another
    // test, the current user that the use case reads.
    auth.signOut()
    val uid = auth.createUserWithEmailAndPassword("cancel@example.com", "secret-pw-9").result.user!!.uid
    val cancel = (RuntimeEnvironment.getApplication() as CircuitApp).component.cancelSubscriptionProvider.get()
    val user = FirebaseFirestore.getInstance().collection("users").document(uid)

    // The new user's document has no subscription token yet, so the call returns false.
    assertFalse(cancel())

    // Reading .result right away throws unless the update task has already completed, so the token
    // is in place before cancelling.
    user.update(mapOf("subscriptionV2" to mapOf("androidPaymentToken" to "purchase-cancel", "subscriptionState" to "paid"))).result
    assertTrue(cancel())
    // The dotted path reads the nested subscriptionState, which the call has changed from paid to
    // canceled.
    assertEquals("canceled", user.get().result.get("subscriptionV2.subscriptionState"))
  }
}
