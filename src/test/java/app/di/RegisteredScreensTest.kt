package app.di

import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.eltavo.route_optimiser.R
import com.facebook.FacebookSdk
import com.google.firebase.auth.FirebaseAuth
import com.veltavik.ui.MainActivity
import com.veltavik.ui.billing.cancel.CancelSubscriptionFragment
import com.veltavik.ui.create.RouteCreateFragment
import com.veltavik.ui.home.HomeFragment
import com.veltavik.ui.loading.LoadVehicleFragment
import com.veltavik.ui.referral.ReferralActivity
import com.veltavik.ui.referral.ReferralFragment
import androidx.appcompat.app.AppCompatActivity
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The screens that the activity graph registers open from the app's own start: the referral
 * activity shows its screen, and a signed-in user reaches the cancel-subscription screen
 * through nav_main's action.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RegisteredScreensTest {

  @Before
  fun facebookSdk() {
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
  }

  @After
  fun signOut() = FirebaseAuth.getInstance().signOut()

  private fun AppCompatActivity.shown(): Fragment? =
    (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment)
      .childFragmentManager.primaryNavigationFragment

  @Test
  fun theReferralActivityShowsTheReferralScreen() {
    val activity = Robolectric.buildActivity(ReferralActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    val shown = activity.shown()
    assertTrue(shown is ReferralFragment)
    assertNotNull(shown!!.view)
  }

  @Test
  fun signedInTheCancelSubscriptionScreenOpensFromHome() {
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("canceller@example.com", "secret-pass")
    shadowOf(Looper.getMainLooper()).idle()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    val home = activity.shown()
    assertTrue(home is HomeFragment)
    home!!.findNavController().navigate(R.id.action_cancel)
    shadowOf(Looper.getMainLooper()).idle()
    val shown = activity.shown()
    assertTrue(shown is CancelSubscriptionFragment)
    assertNotNull(shown!!.view)
  }

  @Test
  fun signedInTheLoadVehicleScreenOpensFromHome() {
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("loader@example.com", "secret-pass")
    shadowOf(Looper.getMainLooper()).idle()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    activity.shown()!!.findNavController().navigate(R.id.action_load_vehicle)
    shadowOf(Looper.getMainLooper()).idle()
    val shown = activity.shown()
    assertTrue(shown is LoadVehicleFragment)
    assertNotNull(shown!!.view)
  }

  @Test
  fun signedInNewRouteOpensTheRouteCreateScreen() {
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("planner@example.com", "secret-pass")
    shadowOf(Looper.getMainLooper()).idle()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    val footer = (activity.shown() as HomeFragment).routesDrawer!!.materialDrawer.stickyFooter as ViewGroup
    (0 until footer.childCount).map { footer.getChildAt(it) }.first { it.isClickable }.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    val shown = activity.shown()
    assertTrue(shown is RouteCreateFragment)
    assertNotNull(shown!!.view)
  }
}
