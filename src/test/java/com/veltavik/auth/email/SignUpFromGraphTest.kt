/*
 * Signs up through the LoginWithEmail the app's graph provides, then reads the user back through
 * the graph's settings repository. Signing out first makes the email call create a new account,
 * reported by newUser. The settings fetch must then succeed and return the same email, which shows
 * the new account's user document exists.
 */
package com.veltavik.auth.email

import app.auth.LoginResult
import com.facebook.FacebookSdk
import com.google.firebase.auth.FirebaseAuth
import com.veltavik.CircuitApp
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.result.Result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Signing up as the app does it (the graph's LoginWithEmail) leaves the user's document, which the
 * backend makes for a new account, so the app's settings read finds the user.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpFromGraphTest {

  /** The Facebook SDK's app id and client token come from the build, which this tree lacks. */
  @Before
  fun facebookSdk() {
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
  }

  @Test
  fun aNewAccountHasItsUserDocument() = runBlocking {
    // With no user signed in, the email sign-in below creates the account rather than reusing a
    // session.
    FirebaseAuth.getInstance().signOut()
    val component = (RuntimeEnvironment.getApplication() as CircuitApp).component
    // The graph's sign-in interactor factory is cast to LoginWithEmail, so this test fails if the
    // graph wires a different implementation.
    val login = component.signInInteractorFactory.get() as LoginWithEmail

    val result = login.signInWithEmailAndPassword("new.driver@example.com", "secret-pw-5")

    assertTrue((result as LoginResult.SuccessfulLogin).newUser)
    // SERVER_OR_FAIL is passed, and a Success with the matching email is what proves the document
    // was found.
    val user = component.settingsRepositoryProvider.get().fetchSettings(Freshness.SERVER_OR_FAIL)
    assertEquals("new.driver@example.com", (user as Result.Success).value.email)
  }
}
