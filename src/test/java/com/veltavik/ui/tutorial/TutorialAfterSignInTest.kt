/*
 * Robolectric tests for the tutorial screen. Before each test, the Facebook SDK and the androidx
 * startup initializers are set up, and after each test the Firebase user is signed out. The first
 * test drives MainActivity from the login screen through the tutorial to home, running the main
 * looper after every click. The second test inflates the tutorial layout by itself.
 */
package com.veltavik.ui.tutorial

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import app.databinding3.TutorialBindingBase
import com.eltavo.route_optimiser.R
import com.facebook.FacebookSdk
import com.google.firebase.auth.FirebaseAuth
import com.veltavik.ui.MainActivity
import com.veltavik.ui.home.HomeFragment
import com.veltavik.ui.login.LoginFragment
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
import java.time.Duration

/** Signing in on the login screen leads to the tutorial, and leaving the tutorial opens home. */
@RunWith(RobolectricTestRunner::class)
class TutorialAfterSignInTest {

  @Before
  fun start() {
    // The Facebook SDK needs an application id and client token set before sdkInitialize runs.
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
    // Runs the androidx startup InitializationProvider under this authority, so its initializers
    // run as they would at app launch.
    Robolectric.setupContentProvider(InitializationProvider::class.java, "com.eltavo.route_optimiser.androidx-startup")
  }

  /**
   * FirebaseAuth.getInstance() returns a shared instance, so this keeps a session from the sign-in
   * test out of the next test.
   */
  @After
  fun signOut() = FirebaseAuth.getInstance().signOut()

  /**
   * Navigation shows its current destination as the primary navigation fragment of the
   * NavHostFragment's child manager; this is null if nothing is shown.
   */
  private fun MainActivity.shown() =
    (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).childFragmentManager.primaryNavigationFragment

  /**
   * Runs queued and delayed main-thread tasks due within two seconds, so navigation and view
   * updates from a click finish before the next step.
   */
  private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

  @Test
  fun signingInShowsTheTutorialWhoseButtonLeadsHome() {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idle()
    val login = activity.shown() as LoginFragment
    login.requireView().requireViewById<Button>(R.id.secondary_login_button).performClick()
    idle()
    // The same R.id.input field is looked up again after each step; it takes the email first and
    // then the password.
    login.requireView().requireViewById<EditText>(R.id.input).setText("tutorial@example.com")
    login.requireView().requireViewById<Button>(R.id.continue_button).performClick()
    idle()
    login.requireView().requireViewById<EditText>(R.id.input).setText("secret-pass")
    login.requireView().requireViewById<Button>(R.id.submit_button).performClick()
    idle()

    val tutorial = activity.shown()
    assertTrue(tutorial is TutorialFragment)
    // The assertTrue above makes the non-null assertion hold here.
    val view = tutorial!!.requireView()
    val button = view.requireViewById<Button>(R.id.tutorialButton)
    assertEquals(activity.getString(R.string.tutorial_title), view.requireViewById<TextView>(R.id.tutorialTitle).text.toString())
    // The card opens the video and the button closes it again; only then does the button leave.
    view.requireViewById<android.view.View>(R.id.tutorialCard).performClick()
    idle()
    assertEquals(activity.getString(R.string.tutorial_close_video), button.text.toString())
    button.performClick()
    idle()
    assertEquals(activity.getString(R.string.tutorial_get_started), button.text.toString())
    // The third click on the same button navigates home, because the video is now closed.
    button.performClick()
    idle()
    assertTrue(activity.shown() is HomeFragment)
  }

  @Test
  fun aBindBeforeAnyStateShowsTheCollapsedCard() {
    val inflater = LayoutInflater.from(
      ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light_NoActionBar)
    )
    // Inflates with no parent and no fragment, so no state has been set on the binding.
    val binding = DataBindingUtil.inflate<TutorialBindingBase>(inflater, R.layout.fragment_tutorial, null, false)!!
    // Forces the binding expressions to run now, so the visibilities below reflect the default
    // state.
    binding.executePendingBindings()
    assertEquals(View.VISIBLE, binding.titleView.visibility)
    assertEquals(View.VISIBLE, binding.illustrationView.visibility)
  }
}
