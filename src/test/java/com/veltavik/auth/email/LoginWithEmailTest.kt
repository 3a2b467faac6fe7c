/*
 * Signs in by email through LoginWithEmail, which is wired to a LoginVerifier, with both sharing
 * one event dispatcher that records into a list. An email never seen before signs up as a new user
 * and tracks a SignUpEvent. A later attempt with the wrong password returns Failure and tracks a
 * PasswordError as its last event.
 */
package com.veltavik.auth.email

import analytics.AnalyticsEvent
import analytics.EventDispatcher
import analytics.SignUpEvent
import app.auth.LoginResult
import app.auth.mapping.FirebaseUserMapper
import app.auth.mapping.ProviderInfoMapper
import app.auth.mapping.SignInTypeMapper
import com.google.firebase.auth.FirebaseAuth
import com.veltavik.auth.login.LoginVerifier
import com.veltavik.kit.analytics.tracking.Events
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginWithEmailTest {
  private val events = mutableListOf<AnalyticsEvent>()
  /**
   * Events are collected in order, so both the presence of an event and the last one can be
   * checked.
   */
  private val tracker = object : EventDispatcher { override fun dispatch(event: AnalyticsEvent) { events += event } }
  private val auth = FirebaseAuth.getInstance()
  /**
   * The same tracker goes to both the verifier and the login, so events from either end up in one
   * list.
   */
  private val login = LoginWithEmail(auth, LoginVerifier(auth, tracker, SignInTypeMapper(), FirebaseUserMapper(ProviderInfoMapper())), tracker)

  @Test
  fun anUnknownEmailSignsUpAndAWrongPasswordLaterIsAFailureTrackedAsAPasswordError() = runBlocking {
    // nanoTime makes the address unique per run, so the first sign-in always creates a new
    // account.
    val email = "driver${System.nanoTime()}@example.com"
    val first = login.signInWithEmailAndPassword(email, "secret1")
    assertTrue((first as LoginResult.SuccessfulLogin).newUser)
    assertTrue(events.any { it is SignUpEvent })

    // Clearing the list leaves only events from the second attempt, so the last event belongs to
    // it.
    events.clear()
    assertTrue(login.signInWithEmailAndPassword(email, "wrong-one") is LoginResult.Failure)
    assertTrue(events.last() is Events.PasswordError)
  }
}
