/*
 * Follows Google sign-in from the login screen through to Firebase. A LoginViewModel built from
 * the activity component's login dependencies is tapped, which starts a trampoline activity. The
 * test rebuilds that activity from the recorded intent and finds the sign-in intent it launched
 * for a result. It then feeds back a GoogleSignInAccount carrying an ID token, and after the main
 * looper drains, the current Firebase user must have a google.com provider.
 */
package com.veltavik.auth.google

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.SavedStateHandle
import app.di.ActivityComponentImpl
import app.di.viewmodel.DependencyViewModelFactory
import app.util.AppUtils
import com.facebook.FacebookSdk
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.FirebaseAuth
import com.veltavik.ui.login.LoginViewModel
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
 * Google's button on the login screen: the trampoline starts play-services-auth's sign-in intent,
 * and the account that Play services returns signs the driver in through signInWithCredential.
 */
@RunWith(RobolectricTestRunner::class)
class GoogleSignInTest {

  /** The Facebook SDK's app id and client token come from the build, which this tree lacks. */
  @Before
  fun facebookSdk() {
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
  }

  @Test
  fun theAccountPlayServicesReturnsSignsTheDriverIn() {
    // Signing out ensures that any current user afterwards comes from this sign-in.
    FirebaseAuth.getInstance().signOut()
    val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
    // AppCompatActivity requires an AppCompat theme when it is created, so the theme is set before
    // setup.
    controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat)
    val activity = controller.setup().get()
    val dependencies = (AppUtils.createActivityComponent(activity) as ActivityComponentImpl).loginDependencies()
    val login = DependencyViewModelFactory(dependencies, 2).create(SavedStateHandle()) as LoginViewModel

    // The tap only posts work, so the main looper is idled before the started activity is read.
    login.tappedPrimarySignIn()
    shadowOf(Looper.getMainLooper()).idle()
    val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    @Suppress("UNCHECKED_CAST")
    val trampoline = Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<Activity>, started)
      .setup().get()
    // The trampoline starts the Play services sign-in screen for a result, and that request is
    // what gets answered below.
    val signIn = shadowOf(trampoline).nextStartedActivityForResult

    // What Play services' sign-in screen hands back: the chosen account, with its ID token.
    val account = GoogleSignInAccount.zaa("1001", "google-id-token-1001", "g.driver@example.com", "G Driver",
      null, null, null, Long.MAX_VALUE / 1000, "1001", emptySet<com.google.android.gms.common.api.Scope>())
    // The account travels in the "googleSignInAccount" extra, which is the key the sign-in result
    // is read from.
    shadowOf(trampoline).receiveResult(signIn.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
    // Idling again lets the credential sign-in and its callbacks complete before currentUser is
    // read.
    shadowOf(Looper.getMainLooper()).idle()

    val user = FirebaseAuth.getInstance().currentUser!!
    assertTrue(user.providerData.any { it.providerId == "google.com" })
    // The answered request targeted Play services' SignInHubActivity.
    assertEquals(signIn.intent.component?.className, "com.google.android.gms.auth.api.signin.internal.SignInHubActivity")
  }
}
