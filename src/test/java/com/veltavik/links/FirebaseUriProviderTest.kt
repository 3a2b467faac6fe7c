/*
 * Exercises referral links through the app's own component under Robolectric. The first two tests
 * sign up a referrer with FirebaseAuth and build that driver's link with
 * ShareUriProvider.resolveUri; one hands the link to the deep link manager's dispatch, the other
 * opens it through IntentHandlerActivity in front of MainActivity and then signs up a second
 * driver on the login screen. That sign-up is driven button by button in a fixed order, with two
 * seconds of main-looper time after each step so the screen can move on before the next field is
 * filled. The third test opens an arbitrary link and checks what the handler leaves behind.
 */
package com.veltavik.links

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import app.links.providers.ShareUriProvider
import com.eltavo.route_optimiser.R
import com.facebook.FacebookSdk
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.veltavik.CircuitApp
import com.veltavik.core.DeepLinkAction
import com.veltavik.ui.MainActivity
import com.veltavik.ui.intent.IntentHandlerActivity
import com.veltavik.ui.login.LoginFragment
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
import java.time.Duration

/**
 * Dynamic links as the app's graph makes and opens them: the driver's referral link, opened with the
 * app, is read back by the deep link manager as a referral by that driver; a driver who signs up
 * after opening it is stored as referred by that driver and offered the referral plan.
 */
@RunWith(RobolectricTestRunner::class)
class FirebaseUriProviderTest {

  /** The Facebook SDK's app id and client token come from the build, which this tree lacks. */
  @Before
  fun facebookSdk() {
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    // The id and token are set first so that sdkInitialize reads them; the call is deprecated,
    // which the suppression covers.
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
  }

  @Test
  fun aReferralLinkOpensAsAReferralByItsDriver() = runBlocking {
    val component = (RuntimeEnvironment.getApplication() as CircuitApp).component
    // Signing out first means the sign-up below never meets a user left signed in by another test.
    FirebaseAuth.getInstance().signOut()
    // result reads the Task's outcome directly; this uid is what the link must carry back.
    val uid = FirebaseAuth.getInstance().createUserWithEmailAndPassword("referrer@example.com", "secret-pw-7")
      .result.user!!.uid

    // The link is built while the referrer is signed in, and the assertion below expects it to
    // identify that driver.
    val link = (component.shareLinkBuilderProvider.get() as ShareUriProvider).resolveUri()
    // The link is wrapped in a VIEW intent, the form a launcher would deliver.
    val action = component.deepLinkManagerProvider.get().dispatch(Intent(Intent.ACTION_VIEW, link))

    assertEquals(DeepLinkAction.ReferralLink(uid), action)
  }

  @Test
  fun aDriverWhoSignsUpFromAReferralLinkIsOfferedTheReferralPlan() {
    val component = (RuntimeEnvironment.getApplication() as CircuitApp).component
    FirebaseAuth.getInstance().signOut()
    val referrer = FirebaseAuth.getInstance().createUserWithEmailAndPassword("referrer2@example.com", "secret-pw-7")
      .result.user!!.uid
    // The link is made before signing out, so it carries the referrer's uid and not the new
    // driver's.
    val link = runBlocking { (component.shareLinkBuilderProvider.get() as ShareUriProvider).resolveUri() }
    FirebaseAuth.getInstance().signOut()

    // Runs the manifest's androidx.startup initializers, which on a device run at process start,
    // before MainActivity is built.
    Robolectric.setupContentProvider(InitializationProvider::class.java, "com.eltavo.route_optimiser.androidx-startup")
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    // The handler receives the link after MainActivity exists and before anyone signs up, so the
    // referral is known when the account is created.
    Robolectric.buildActivity(IntentHandlerActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    // With nobody signed in, the primary navigation fragment must be LoginFragment, or this cast
    // fails.
    val view = ((activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment)
      .childFragmentManager.primaryNavigationFragment as LoginFragment).requireView()
    view.requireViewById<Button>(R.id.secondary_login_button).performClick()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    // The same input field takes the email here and, after continue, the password.
    view.requireViewById<EditText>(R.id.input).setText("referred@example.com")
    view.requireViewById<Button>(R.id.continue_button).performClick()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    view.requireViewById<EditText>(R.id.input).setText("secret-pass")
    view.requireViewById<Button>(R.id.submit_button).performClick()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    val user = FirebaseAuth.getInstance().currentUser!!
    // get().result reads the new driver's users document synchronously.
    val document = FirebaseFirestore.getInstance().collection("users").document(user.uid).get().result
    // A missing field, or one that is not a DocumentReference, gives null and fails against the
    // referrer's uid.
    assertEquals(referrer, (document.get("referringUserRef") as? DocumentReference)?.id)
    assertEquals("unlimited_late_oct_2021_referral", runBlocking { component.subscriptionManagerProvider.get().getDefaultSku() })
    // Signs out so later tests start with no current user.
    FirebaseAuth.getInstance().signOut()
  }

  @Test
  fun aLinkOpensMainActivityAndLeavesNoBlankScreenBehindIt() {
    // No one is signed in here, and the link is a plain https address.
    val activity = Robolectric.buildActivity(IntentHandlerActivity::class.java,
      Intent(Intent.ACTION_VIEW, Uri.parse("https://routes.example/"))).setup().get()
    // Each round sleeps in real time, for work on other threads, and then moves the looper clock a
    // second so posted work runs.
    repeat(20) {
      Thread.sleep(100)
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    // The safe calls turn a missing started activity into an assertion failure rather than a
    // NullPointerException.
    assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    // The handler must finish itself so no empty screen stays under MainActivity.
    assertTrue(activity.isFinishing)
  }
}
