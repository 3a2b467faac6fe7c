package com.veltavik.ui.settings

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import com.eltavo.route_optimiser.R
import com.facebook.FacebookSdk
import com.google.firebase.auth.FirebaseAuth
import com.veltavik.ui.MainActivity
import com.veltavik.ui.login.LoginFragment
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The drawer's settings screen: logging out there ends the session and shows the login screen. */
@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {

  @Before
  fun facebookSdk() {
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
  }

  @After
  fun signOut() = FirebaseAuth.getInstance().signOut()

  private fun MainActivity.shown(): Fragment? =
    (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment)
      .childFragmentManager.primaryNavigationFragment

  @Test
  fun loggingOutInSettingsReturnsToTheLoginScreen() {
    // Started signed out (home's planning screen is not needed here), then signed in.
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("settings@example.com", "secret-pass")
    shadowOf(Looper.getMainLooper()).idle()
    activity.shown()!!.findNavController().navigate(R.id.action_settings)
    shadowOf(Looper.getMainLooper()).idle()
    val settings = activity.shown() as SettingsFragment

    settings.findPreference<Preference>("logout")!!.performClick()
    shadowOf(Looper.getMainLooper()).idle()

    assertTrue(activity.shown() is LoginFragment)
    assertNull(FirebaseAuth.getInstance().currentUser)
  }
}
