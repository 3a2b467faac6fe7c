/*
 * Drives sign-in end to end under Robolectric, through the app's own wiring. Each test signs out
 * first, starts the flow, and idles the main looper after every step so that queued work runs
 * before anything is read. Phone codes are never made up: each test reads the code from the last
 * FirebaseAuth log message and then verifies or types it.
 */
package app.auth

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import app.di.ActivityComponentImpl
import app.di.viewmodel.DependencyViewModelFactory
import app.util.AppUtils
import app.verification.VerificationStore
import com.eltavo.route_optimiser.R
import com.facebook.FacebookSdk
import com.google.firebase.auth.FirebaseAuth
import com.veltavik.CircuitApp
import com.veltavik.ui.MainActivity
import com.veltavik.ui.intent.IntentHandlerActivity
import com.veltavik.ui.login.LoginFragment
import com.veltavik.ui.login.LoginViewModel
import com.veltavik.ui.tutorial.TutorialFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * Signing in as the login screen does it (the graph's LoginRepository): the code sent for a phone
 * number signs the driver in, a wrong code does not; Apple's button signs in through the provider
 * flow that the trampoline activity starts; an install link's phone number, confirmed on the login
 * screen, signs in with the code sent for it.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneSignInTest {

  /** The Facebook SDK's app id and client token come from the build, which this tree lacks. */
  @Before
  fun facebookSdk() {
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    // The id and token are set before sdkInitialize, which runs against the Robolectric
    // application before every test.
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
  }

  @Test
  fun theSentCodeSignsInAndAWrongCodeDoesNot() = runBlocking {
    FirebaseAuth.getInstance().signOut()
    // The repository is taken from the application's component, as the app builds it, and cast to
    // LoginRepository to reach signInWithPhone.
    val repository = (RuntimeEnvironment.getApplication() as CircuitApp).component.signInHandlerFactory.get() as LoginRepository
    val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
    // The theme is set before setup because AppCompat views need an AppCompat theme when they are
    // created.
    controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat)
    val activity = controller.setup().get()

    val store = repository.signInWithPhone(activity, "+447700900123") as VerificationStore
    // Idling runs the queued send, so the code's log entry exists before it is read.
    shadowOf(Looper.getMainLooper()).idle()
    // The code is the text after the last ": " in the newest FirebaseAuth log message.
    val code = ShadowLog.getLogsForTag("FirebaseAuth").last().msg.substringAfterLast(": ")

    // Picks a code that differs from the real one, whatever the real one is.
    val wrong = if (code == "000000") "000001" else "000000"
    assertTrue(store.verify(wrong) is LoginResult.Failure)
    assertTrue(store.verify(code) is LoginResult.SuccessfulLogin)
    assertEquals("+447700900123", FirebaseAuth.getInstance().currentUser?.phoneNumber)
  }

  @Test
  fun appleSignInFromTheLoginScreenEndsSignedIn() {
    FirebaseAuth.getInstance().signOut()
    val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
    controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat)
    val activity = controller.setup().get()
    val dependencies = (AppUtils.createActivityComponent(activity) as ActivityComponentImpl).loginDependencies()
    val login = DependencyViewModelFactory(dependencies, 2).create(SavedStateHandle()) as LoginViewModel

    // The tap queues its work; idling lets that work start the provider flow, which Robolectric
    // records as a started activity.
    login.tappedSignWithApple()
    shadowOf(Looper.getMainLooper()).idle()
    // The system would now start the trampoline that LoginWithApple asked for.
    val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    @Suppress("UNCHECKED_CAST")
    val trampoline = Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<Activity>, started)
    trampoline.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat)
    trampoline.setup()
    shadowOf(Looper.getMainLooper()).idle()

    assertTrue(FirebaseAuth.getInstance().currentUser!!.providerData.any { it.providerId == "apple.com" })
  }

  @Test
  fun anInstallLinksPhoneNumberSignsInWithTheCodeSentForIt() {
    FirebaseAuth.getInstance().signOut()
    // The androidx startup provider is set up first, so its initializers have run by the time
    // MainActivity starts.
    Robolectric.setupContentProvider(InitializationProvider::class.java, "com.eltavo.route_optimiser.androidx-startup")
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    // %2B in the link decodes to "+", so the number the app reads is +447700900124.
    Robolectric.buildActivity(IntentHandlerActivity::class.java, Intent(Intent.ACTION_VIEW,
      Uri.parse("https://routes.example/open-on-phone?action=install&phone=%2B447700900124"))).setup()
    shadowOf(Looper.getMainLooper()).idle()
    // The cast to LoginFragment fails the test unless the link has led to the login screen.
    val login = (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment)
      .childFragmentManager.primaryNavigationFragment as LoginFragment
    val view = login.requireView()

    // The first click submits the number taken from the link and sends a code; the second click
    // submits the typed code.
    view.requireViewById<Button>(R.id.continue_button).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    val code = ShadowLog.getLogsForTag("FirebaseAuth").last().msg.substringAfterLast(": ")
    view.requireViewById<EditText>(R.id.input).setText(code)
    view.requireViewById<Button>(R.id.continue_button).performClick()
    shadowOf(Looper.getMainLooper()).idle()

    assertEquals("+447700900124", FirebaseAuth.getInstance().currentUser?.phoneNumber)
    // Signed in, the login screen hands on to the tutorial, which leads home.
    assertTrue((activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment)
      .childFragmentManager.primaryNavigationFragment is TutorialFragment)
  }
}
