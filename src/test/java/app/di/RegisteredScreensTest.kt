/*
 * Robolectric tests that start the app's activities and check which fragment the navigation host
 * shows. Each screen test builds an activity with setup(), drains the main looper so queued
 * fragment transactions and auth callbacks run, and then reads the host's primary navigation
 * fragment through shown(). Tests that need a signed-in user create one through FirebaseAuth
 * first, and the @After step signs out afterwards. The last test drives Compose content by hand:
 * it finds the semantics root in a view tree, looks nodes up by their text, and invokes their
 * click and set-text actions directly.
 */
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
import android.view.View
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import com.google.firebase.firestore.FirebaseFirestore
import com.veltavik.CircuitApp
import com.veltavik.ui.dialogs.package_id.PackageLabelIntroductionFragment
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * activity shows its screen, a signed-in user reaches the cancel-subscription screen
 * through nav_main's action, and the activity's factory makes every screen of the graphs.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RegisteredScreensTest {

  /**
   * Runs before every test, so the Facebook SDK is initialised against the test application before
   * any activity is built.
   */
  @Before
  fun facebookSdk() {
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
  }

  /**
   * Signing out after each test stops a user created by one signed-in test from carrying over into
   * the next.
   */
  @After
  fun signOut() = FirebaseAuth.getInstance().signOut()

  /**
   * The fragment the host currently shows is its child manager's primary navigation fragment. The
   * cast throws if R.id.nav_host holds anything other than a NavHostFragment.
   */
  private fun AppCompatActivity.shown(): Fragment? =
    (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment)
      .childFragmentManager.primaryNavigationFragment

  @Test
  fun theReferralActivityShowsTheReferralScreen() {
    val activity = Robolectric.buildActivity(ReferralActivity::class.java).setup().get()
    // The navigation host commits its start destination through the main looper, so the looper is
    // drained before the fragment is read.
    shadowOf(Looper.getMainLooper()).idle()
    val shown = activity.shown()
    assertTrue(shown is ReferralFragment)
    assertNotNull(shown!!.view)
  }

  @Test
  fun signedInTheCancelSubscriptionScreenOpensFromHome() {
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("canceller@example.com", "secret-pass")
    // Drains the looper so the user created just above is in place before MainActivity is built.
    shadowOf(Looper.getMainLooper()).idle()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    val home = activity.shown()
    assertTrue(home is HomeFragment)
    // Navigating from the home fragment's own controller uses the action from nav_main, so the
    // test also shows that the action is reachable from home.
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

  /** Every screen of the activities' graphs is made by the activity's own fragment factory. */
  @Test
  fun theActivityFactoryCreatesEveryScreenOfTheGraphs() {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    // The NavInflater parses each navigation resource into a NavGraph without navigating anywhere.
    val inflater = (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController.navInflater
    val factory = activity.supportFragmentManager.fragmentFactory
    for (graph in listOf(R.navigation.nav_main, R.navigation.nav_delivery, R.navigation.nav_refer)) {
      for (destination in inflater.inflate(graph)) {
        // Fragment and dialog destinations each carry the class name their navigator instantiates.
        // Any other destination type fails the cast, and with it the test.
        val name = (destination as? FragmentNavigator.Destination)?.className
          ?: (destination as DialogFragmentNavigator.Destination).className
        // Comparing the created object's class name with the requested name catches a factory that
        // returns a different class, not only one that throws.
        assertEquals(name, factory.instantiate(activity.classLoader, name).javaClass.name)
      }
    }
  }

  /**
   * Unlike idle(), idleFor also advances the paused clock by 100 ms, so delayed posts such as
   * frame callbacks run as well.
   */
  private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

  /**
   * Searches depth-first, in child order, for the first view that is a Compose test root. It
   * returns null when the tree holds no Compose content.
   */
  private fun root(view: View): RootForTest? = when (view) {
    is RootForTest -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
    else -> null
  }

  private fun View.nodes(): List<SemanticsNode> {
    idle()
    // Merged semantics fold a clickable row's child text into the row's node, so one node carries
    // both the click action and the label. The !! throws if the view has no Compose root.
    return root(this)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
  }

  /**
   * Picks the first node that has a click action and whose text list contains exactly this string,
   * then invokes the action directly instead of dispatching touches. first throws if no such node
   * exists.
   */
  private fun View.tap(text: String) = nodes()
    .first { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } }
    .config[SemanticsActions.OnClick].action!!.invoke()

  /**
   * A first route from the drawer's New route: named and created, it is followed by the package-label
   * introduction, whose Enable turns the setting on in the user's settings.
   */
  @Test
  fun signedInTheFirstNewRouteLeadsToThePackageLabelIntroduction() {
    // The uid read from the returned task keys the Firestore user document that is checked at the
    // end.
    val uid = FirebaseAuth.getInstance().createUserWithEmailAndPassword("planner@example.com", "secret-pass").result.user!!.uid
    shadowOf(Looper.getMainLooper()).idle()
    // Updates the settings through the repository taken from the application's component before
    // the activity starts. runBlocking waits for the suspend call to finish.
    runBlocking {
      (RuntimeEnvironment.getApplication() as CircuitApp).component.settingsRepositoryProvider.get().updateSettings(null, emptyMap())
    }
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    // The New route entry is the first clickable child of the drawer's sticky footer. The casts
    // and !! fail the test if HomeFragment is not shown or has no drawer.
    val footer = (activity.shown() as HomeFragment).routesDrawer!!.materialDrawer.stickyFooter as ViewGroup
    (0 until footer.childCount).map { footer.getChildAt(it) }.first { it.isClickable }.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    val create = activity.shown()
    assertTrue(create is RouteCreateFragment)
    // The route name goes into the first node that has a set-text action.
    create!!.requireView().nodes().first { SemanticsActions.SetText in it.config }
      .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("First round"))
    create.requireView().tap(activity.getString(R.string.route_create_button_title))

    // The introduction is added to the nav host's child manager, so that manager is polled rather
    // than the activity's.
    val screens = (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).childFragmentManager
    // The route is written off the main thread: waits up to five seconds for the introduction.
    var tries = 0
    // Each try needs both steps: the real sleep gives the other thread time to write, and the
    // looper advance runs the posts that then show the dialog.
    while (tries++ < 50 && screens.fragments.none { it is PackageLabelIntroductionFragment }) {
      Thread.sleep(100)
      idle()
    }
    // single() fails if the introduction never appeared or was added more than once.
    val introduction = screens.fragments.filterIsInstance<PackageLabelIntroductionFragment>().single()
    // A dialog has its own window, so its Compose root is searched from the dialog window's decor
    // view rather than the activity's.
    introduction.requireDialog().window!!.decorView.tap(activity.getString(R.string.package_id_enable_button))
    idle()

    val user = FirebaseFirestore.getInstance().collection("users").document(uid)
    // Reads the nested field by its dotted path and treats anything but a Boolean true as not yet
    // enabled.
    val enabled = { (user.get().result.get("settings.packageLabelIdentification.value") as? Boolean) == true }
    tries = 0
    while (tries++ < 50 && !enabled()) {
      Thread.sleep(100)
      idle()
    }
    assertTrue(enabled())
    // Tapping Enable also removes the introduction, so it is no longer added.
    assertFalse(introduction.isAdded)
  }
}
