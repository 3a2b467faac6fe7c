/*
 * Signs up a new user with FirebaseAuth, writes a subscription map into that user's document in
 * the users collection, and checks that SubscriptionUtils reads it as the PRO level. The address
 * uses System.nanoTime() so each run creates a separate account. clearCache makes getSubscription
 * read the document instead of a result from before, and the stop limit is checked only after the
 * level has loaded.
 */
package com.eltavo.route_optimiser

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SubscriptionUtilsTest {

    @Test
    fun aProSubscriptionOnHoldInTheUsersDocumentGivesTheProLevelAndItsStopLimit() {
        val auth = FirebaseAuth.getInstance()
        auth.createUserWithEmailAndPassword("driver${System.nanoTime()}@example.com", "secret12")
        FirebaseFirestore.getInstance().collection("users").document(auth.currentUser!!.uid)
            .set(mapOf("subscription" to mapOf("subscriptionState" to "OnHold", "subscriptionSku" to "PRO_MONTHLY")))
        SubscriptionUtils.clearCache()

        // blockingGet waits for the level for up to ten seconds and throws if the timeout passes
        // first.
        val level = SubscriptionUtils.getSubscription(RuntimeEnvironment.getApplication(), null)
            .timeout(10, TimeUnit.SECONDS).blockingGet()

        assertEquals(SubscriptionUtils.SUBSCRIPTION_LEVEL_PRO, level)
        assertEquals(99999999, SubscriptionUtils.getStopLimit())
    }
}
