/*
 * Runs the real SubmitFeedback taken from the application's component under Robolectric, signed in
 * as a freshly created Firebase account. It then reads the feedback collection back through
 * Firestore, filtered by that account's uid. Two calls are made, one with text and one empty. The
 * test expects exactly one stored document, whose feedback and email fields match the text and the
 * account.
 */
package com.veltavik.domain.interactors

import com.facebook.FacebookSdk
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.veltavik.CircuitApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Feedback as the app sends it: the SubmitFeedback of the app's graph posts the signed-in driver's
 * text to the functions API (the local server started with the app), which keeps it; empty text is
 * not sent.
 */
@RunWith(RobolectricTestRunner::class)
class SubmitFeedbackFromGraphTest {

  /** The Facebook SDK's app id and client token come from the build, which this tree lacks. */
  @Before
  fun facebookSdk() {
    // The application id and client token are set before sdkInitialize, which reads them.
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
  }

  @Test
  fun theDriversFeedbackReachesTheServerAndEmptyFeedbackDoesNot() = runBlocking {
    val auth = FirebaseAuth.getInstance()
    // Signing out first makes the account created next the signed-in user, so its uid is the one
    // the feedback is filed under.
    auth.signOut()
    val uid = auth.createUserWithEmailAndPassword("feedback@example.com", "secret-pw-4").result.user!!.uid
    // The application is cast to CircuitApp to reach its component, so the SubmitFeedback used
    // here is the one the app's graph provides.
    val submit = (RuntimeEnvironment.getApplication() as CircuitApp).component.submitFeedbackProvider.get()

    submit("The stop list is easy to read")
    submit("")

    // Filtering by this run's uid keeps documents from other accounts out of the result.
    val kept = FirebaseFirestore.getInstance().collection("feedback").whereEqualTo("userId", uid).get().result.documents
    assertEquals(listOf("The stop list is easy to read"), kept.map { it.getString("feedback") })
    assertEquals("feedback@example.com", kept.single().getString("email"))
  }
}
