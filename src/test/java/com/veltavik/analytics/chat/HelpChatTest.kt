/*
 * Starts MainActivity with a signed-in Firebase user, opens the routes drawer on the home
 * fragment, clicks the help row in its sticky footer and checks the one message then logged under
 * the messenger's tag. Before each test the Facebook SDK and the androidx startup provider are set
 * up. After each test the user is signed out, so the next test starts unauthenticated. The main
 * looper is idled after each step so posted work, such as sign-in callbacks and the drawer
 * opening, has run before state is read.
 */
package com.veltavik.analytics.chat

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import com.eltavo.route_optimiser.R
import com.facebook.FacebookSdk
import com.google.firebase.auth.FirebaseAuth
import com.veltavik.CircuitApp
import com.veltavik.ui.MainActivity
import com.veltavik.ui.home.HomeFragment
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The routes drawer's help item (in its sticky footer) opens Intercom's messenger (the graph's MessengerApi). */
@RunWith(RobolectricTestRunner::class)
class HelpChatTest {

  /** The Facebook SDK's app id and client token come from the build, which this tree lacks. */
  @Before
  fun facebookSdk() {
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
    // Registers the androidx startup provider under its authority so its initializers run before
    // the activity starts.
    Robolectric.setupContentProvider(InitializationProvider::class.java, "com.eltavo.route_optimiser.androidx-startup")
  }

  @After
  fun signOut() = FirebaseAuth.getInstance().signOut()

  @Test
  fun theDrawersHelpItemShowsTheMessenger() {
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("help@example.com", "secret-pass")
    shadowOf(Looper.getMainLooper()).idle()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // runBlocking holds the test until updateSettings has finished, so the home screen sees the
    // written settings.
    runBlocking {
      (RuntimeEnvironment.getApplication() as CircuitApp).component.settingsRepositoryProvider.get()
        .updateSettings(null, emptyMap())
    }
    shadowOf(Looper.getMainLooper()).idle()
    val home = (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment)
      .childFragmentManager.primaryNavigationFragment as HomeFragment
    val drawer = home.routesDrawer!!.materialDrawer
    drawer.openDrawer()
    // Two seconds of looper time let the drawer finish opening so its footer views exist and are
    // laid out.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    var row: View = drawer.stickyFooter.find(activity.getString(R.string.help_drawer_title))!!
    // find returns the title TextView, so the walk climbs through parents until it reaches the
    // view that carries the click listener.
    while (!row.hasOnClickListeners()) row = row.parent as View
    row.performClick()
    shadowOf(Looper.getMainLooper()).idle()

    assertEquals(listOf("Messenger requested; no help chat is available here"),
      ShadowLog.getLogsForTag("Intercom").map { it.msg })
  }

  /**
   * Depth-first search that returns the first TextView whose text equals text exactly, or null
   * when none matches.
   */
  private fun View.find(text: String): View? = when (this) {
    is TextView -> takeIf { it.text.toString() == text }
    is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
    else -> null
  }
}
