/*
 * Drives the real MainActivity under Robolectric, with Firebase Auth and Firestore, to check the
 * feedback screen end to end. Each test signs a user in, reaches the feedback destination through
 * the nav host, and then reads back either Firestore documents or the fragment now on top. The
 * main looper is idled after each step because navigation, sign-in callbacks and fragment
 * transactions are posted to it. After each test the user is signed out, so the next test starts
 * with nobody signed in.
 */
package com.veltavik.ui.feedback

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.eltavo.route_optimiser.R
import com.facebook.FacebookSdk
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.veltavik.CircuitApp
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.data.repository.FireRouteRepository
import com.veltavik.domain.interactors.CreateStop
import com.veltavik.kit.entity.Point
import com.veltavik.ui.MainActivity
import com.veltavik.ui.home.HomeFragment
import com.veltavik.ui.intent.IntentHandlerActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The feedback screen (home opens it): a driver who is not happy writes what to improve, the text
 * reaches the server and the screen closes. Home asks for feedback when a route is finished soon after
 * it was optimised, and not again within 12 hours.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FeedbackFragmentTest {

  /**
   * Runs before each test, ahead of the activity's start; the id and client token are set first
   * because sdkInitialize reads them.
   */
  @Before
  fun facebookSdk() {
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
  }

  /**
   * FirebaseAuth is a shared instance, so without this a user created in one test would still be
   * signed in when the next test builds its activity.
   */
  @After
  fun signOut() = FirebaseAuth.getInstance().signOut()

  /**
   * NavHostFragment keeps its destinations in its child fragment manager, and the primary
   * navigation fragment is the current one; this is null before any destination is shown.
   */
  private fun MainActivity.shown(): Fragment? =
    (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment)
      .childFragmentManager.primaryNavigationFragment

  @Test
  fun theImproveAnswerSendsTheDriversText() {
    // Started signed out (home's planning screen is not needed here), then signed in.
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // Lets the activity's posted start-up work finish while nobody is signed in.
    shadowOf(Looper.getMainLooper()).idle()
    // Creating the user also signs it in; the uid is kept so the sent feedback can be found by it
    // later.
    val uid = FirebaseAuth.getInstance().createUserWithEmailAndPassword("rater@example.com", "secret-pass").result.user!!.uid
    shadowOf(Looper.getMainLooper()).idle()
    // The action is resolved against the current destination, or the graph's global actions,
    // whichever screen home shows at this point.
    activity.shown()!!.findNavController().navigate(R.id.action_feedback)
    shadowOf(Looper.getMainLooper()).idle()
    // The cast fails the test if navigation did not land on the feedback screen.
    val view = (activity.shown() as FeedbackFragment).requireView()

    // Answers no first, as an unhappy driver would; the idle applies the resulting view change
    // before the message is typed.
    view.requireViewById<android.view.View>(R.id.feedback_no).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    view.requireViewById<EditText>(R.id.feedback_message).setText("Let me reorder stops by hand")
    view.requireViewById<android.view.View>(R.id.feedback_primary).performClick()

    // This is a query, not a snapshot: each get() below reads again the feedback documents that
    // carry this user's uid.
    val feedback = FirebaseFirestore.getInstance().collection("feedback").whereEqualTo("userId", uid)
    // Sent off the main thread: waits up to five seconds for it to arrive.
    var tries = 0
    // Loops until the document exists and the screen has also been closed, whichever comes later.
    // 50 tries of 100 ms give the five seconds, after which the assertions report what is missing.
    while (tries++ < 50 && (feedback.get().result.documents.isEmpty() || activity.shown() is FeedbackFragment)) {
      Thread.sleep(100)
      // The sleep gives the background write real time to run, and the idle then runs whatever it
      // posted back to the main thread, such as closing the screen.
      shadowOf(Looper.getMainLooper()).idle()
    }
    shadowOf(Looper.getMainLooper()).idle()
    val kept = feedback.get().result.documents
    // Exactly one document, holding the typed text in its feedback field; a second send would
    // lengthen the list and fail this.
    assertEquals(listOf("Let me reorder stops by hand"), kept.map { it.getString("feedback") })
    // After sending, the screen closed itself.
    assertTrue(activity.shown() !is FeedbackFragment)
  }

  /**
   * A route optimised moments ago and then finished brings up the feedback screen, and a second
   * finish soon after does not.
   */
  @Test
  fun aRouteFinishedAgainWithinTwelveHoursIsNotAskedAbout() {
    // Signs in before the activity starts, unlike the first test, so home opens with a user and
    // the component can create a route for that user.
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("finisher@example.com", "secret-pass")
    shadowOf(Looper.getMainLooper()).idle()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val app = RuntimeEnvironment.getApplication() as CircuitApp
    // Builds the route through the app's own component; runBlocking makes every suspend call
    // finish before finishRoute runs.
    runBlocking {
      app.component.settingsRepositoryProvider.get().updateSettings(null, emptyMap())
      val route = app.component.createRouteProvider.get()("Wednesday deliveries", true)
      app.component.createStopProvider.get()(CreateStop.Params(route.routeId, address = GeocodedAddress("12 Mill Lane",
        "London", null, "12 Mill Lane, London", "GB", Point(51.50, -0.12)), geocode = false))
      // Optimised a moment ago.
      (app.component.routeRepositoryProvider.get() as FireRouteRepository).documentRef(route.routeId).collection("stops")
        .get().result.documents.forEach { it.reference.update(mapOf("optimizedAt" to System.currentTimeMillis())) }
    }
    // The navigation service opens the app this way once the route's last stop is done.
    fun finishRoute() {
      // Starts the handler activity with only the finishRoute extra, as an incoming intent would;
      // the screen that is checked belongs to the MainActivity already running.
      Robolectric.buildActivity(IntentHandlerActivity::class.java,
        Intent(app, IntentHandlerActivity::class.java).putExtra("finishRoute", true)).setup()
      // Two seconds of real time in all, and each step moves the main looper's clock on by one
      // second, so both background work and delayed posts get to run.
      repeat(20) {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
      }
    }

    finishRoute()
    // First finish: the stops were marked optimised a moment ago, so feedback is asked for.
    assertTrue(activity.shown() is FeedbackFragment)
    // Back closes feedback without an answer.
    activity.onBackPressedDispatcher.onBackPressed()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    assertTrue(activity.shown() is HomeFragment)
    // The second finish comes well within 12 hours of the first ask, so home stays on top.
    finishRoute()
    assertTrue(activity.shown() is HomeFragment)
  }
}
