/*
 * Signs up through LoginViewModel, then reads the new user's Firestore document. A bare
 * AppCompatActivity gives the activity component something to build from. Its login dependencies
 * reach the view model through the same factory the screens use. Entering an e-mail and then a
 * password drives the sign-up. The main looper is drained after each step so that queued auth and
 * Firestore work finishes before the next step. The document's push_tokens must then hold exactly
 * one entry: this device's messaging token, tagged android.
 */
package com.veltavik.push

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.SavedStateHandle
import app.di.ActivityComponentImpl
import app.di.viewmodel.DependencyViewModelFactory
import app.util.AppUtils
import com.facebook.FacebookSdk
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessaging
import com.veltavik.ui.login.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The push token as the login screen registers it: signing up with an e-mail through the login
 * screen's view model (as the activity graph builds it) stores this device's token on the user.
 */
@RunWith(RobolectricTestRunner::class)
class PushTokenOnLoginTest {

  /** The Facebook SDK's app id and client token come from the build, which this tree lacks. */
  @Before
  fun facebookSdk() {
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
  }

  @Test
  fun signingUpStoresThisDevicesPushTokenOnTheUser() {
    // Signing out first means the currentUser read below can only be the account this sign-up
    // creates.
    FirebaseAuth.getInstance().signOut()
    val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
    // The theme has to be set before setup() creates the activity, because AppCompat refuses to
    // build its views under a non-AppCompat theme.
    controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat)
    val activity = controller.setup().get()
    val dependencies = (AppUtils.createActivityComponent(activity) as ActivityComponentImpl).loginDependencies()
    val login = DependencyViewModelFactory(dependencies, 2).create(SavedStateHandle()) as LoginViewModel

    login.enteredEmailAddress("push.driver@example.com")
    shadowOf(Looper.getMainLooper()).idle()
    login.enteredPassword("secret-pw-8")
    shadowOf(Looper.getMainLooper()).idle()

    val uid = FirebaseAuth.getInstance().currentUser!!.uid
    // Reading result right away only works because the looper was drained above. The whole field
    // is compared, so a second or duplicated token entry fails the test.
    val user = FirebaseFirestore.getInstance().collection("users").document(uid).get().result
    assertEquals(
      listOf(mapOf("platform" to "android", "token" to FirebaseMessaging.getInstance().token.result)),
      user.get("push_tokens"),
    )
  }
}
