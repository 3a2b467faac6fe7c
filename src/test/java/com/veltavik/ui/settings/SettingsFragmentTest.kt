/*
 * Drives the settings screen through MainActivity under Robolectric as a user would: it opens the
 * routes drawer on home, taps the Settings footer row, and works each preference by clicking it
 * and then using the dialog that opens. List choices go through the latest AlertDialog's list
 * view, while the time-at-stop dialog is built with Compose, so its field and button are reached
 * through the semantics tree of the dialog's window. One test reopens the screen to check the
 * summaries and then reads the stored values from the user's Firestore document. The other taps
 * log out and checks for the login screen and the signed-out auth state.
 */
package com.veltavik.ui.settings

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.Preference
import androidx.startup.InitializationProvider
import com.eltavo.route_optimiser.R
import com.facebook.FacebookSdk
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.veltavik.CircuitApp
import com.veltavik.ui.MainActivity
import com.veltavik.ui.home.HomeFragment
import com.veltavik.ui.login.LoginFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The drawer's settings screen: each setting is saved in the user's document and shown again; log out returns to login. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsFragmentTest {

  @Before
  fun facebookSdk() {
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
    // The startup provider is installed by hand, under the authority the manifest's provider uses,
    // before any activity is built.
    Robolectric.setupContentProvider(InitializationProvider::class.java, "com.eltavo.route_optimiser.androidx-startup")
  }

  @After
  fun signOut() = FirebaseAuth.getInstance().signOut()

  /**
   * Runs all main-looper work due within two seconds of shadow time, a longer step than the
   * scanner and picker tests take.
   */
  private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

  /**
   * Null when the nav host has no primary fragment; the casts at the call sites then fail the
   * test.
   */
  private fun MainActivity.shown(): Fragment? =
    (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment)
      .childFragmentManager.primaryNavigationFragment

  /** Opens the routes drawer and taps its Settings item. */
  private fun MainActivity.openSettings(): SettingsFragment {
    // Works only while home is shown; routesDrawer!! fails the test if home has no drawer yet.
    val drawer = (shown() as HomeFragment).routesDrawer!!.materialDrawer
    drawer.openDrawer()
    idle()
    // The match is the TextView label; its ancestors are climbed until one has a click listener,
    // because the row takes the tap, not its label.
    var row: View = drawer.stickyFooter.find(getString(R.string.drawer_settings_action_title))!!
    while (!row.hasOnClickListeners()) row = row.parent as View
    row.performClick()
    idle()
    return shown() as SettingsFragment
  }

  /**
   * Depth-first, children in order: returns the first TextView whose text equals the given text
   * exactly, or null.
   */
  private fun View.find(text: String): View? = when (this) {
    is TextView -> takeIf { it.text.toString() == text }
    is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
    else -> null
  }

  /**
   * Clicks the preference, then in the dialog shown last picks the entry whose adapter item's
   * toString equals option.
   */
  private fun SettingsFragment.choose(title: Int, option: String) {
    findPreference<Preference>(getString(title))!!.performClick()
    idle()
    val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
    // first throws if no entry matches the option.
    val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == option }
    // performItemClick hands the row view, position and id to the list's click listener, as a tap
    // would.
    list.performItemClick(list.getChildAt(position), position, list.adapter.getItemId(position))
    idle()
  }

  /**
   * Depth-first search for the first view that is a Compose root; null if the dialog's tree holds
   * none.
   */
  private fun root(view: View): RootForTest? = when (view) {
    is RootForTest -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
    else -> null
  }

  /** Types [minutes] into the time-at-stop dialog's minutes field and taps Set. */
  private fun typeTimeAtStop(minutes: String) {
    // A lambda rather than a value, so the semantics tree is read afresh after each change instead
    // of reusing nodes from before it.
    val nodes = { root(ShadowDialog.getLatestDialog().window!!.decorView)!!.semanticsOwner.getAllSemanticsNodes(true) }
    // The first node that accepts SetText is taken as the minutes field.
    nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!
      .invoke(AnnotatedString(minutes))
    idle()
    // The Set button is the first node whose Text list holds exactly "Set"; its OnClick action is
    // invoked directly.
    nodes().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Set" } }
      .config[SemanticsActions.OnClick].action!!.invoke()
    idle()
  }

  @Test
  fun eachSettingChosenOnTheScreenIsStoredAndShownWhenItOpensAgain() {
    // Not awaited; the idle after it runs the main-looper work the sign-in posts.
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("settings@example.com", "secret-pass")
    idle()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // Settings are written after the activity exists and before the settings screen is opened.
    runBlocking {
      (RuntimeEnvironment.getApplication() as CircuitApp).component.settingsRepositoryProvider.get()
        .updateSettings(null, emptyMap())
    }
    idle()
    var settings = activity.openSettings()
    settings.choose(R.string.settings_distance_unit, "Miles")
    settings.choose(R.string.settings_map_type, "Satellite")
    settings.findPreference<Preference>(settings.getString(R.string.edit_time_at_stop_title))!!.performClick()
    idle()
    typeTimeAtStop("0")
    // After a zero the latest dialog is still showing: the value is refused and the dialog stays
    // open for another try.
    assertTrue("a zero time is not taken", ShadowDialog.getLatestDialog().isShowing)
    typeTimeAtStop("4")
    assertTrue(!ShadowDialog.getLatestDialog().isShowing)

    // Back leaves settings, and opening it again builds a new screen, so the summaries below come
    // from what was saved rather than from the old fragment.
    activity.onBackPressedDispatcher.onBackPressed()
    idle()
    settings = activity.openSettings()
    for ((title, summary) in listOf(R.string.settings_distance_unit to "Miles", R.string.settings_map_type to "Satellite",
        R.string.edit_time_at_stop_title to "4 minutes")) {
      assertEquals(summary, settings.findPreference<Preference>(settings.getString(title))!!.summary.toString())
    }
    // The theme applies at once, through the night mode. (Light, as the host's configuration is a
    // day one: a change of configuration would make every activity of the JVM's earlier tests again.)
    settings.choose(R.string.settings_theme, "Light")
    assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    // The default night mode is static, so it is put back to follow the system before later tests
    // in the same JVM run.
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    val user = FirebaseFirestore.getInstance().collection("users").document(FirebaseAuth.getInstance().currentUser!!.uid)
    // Each stored setting is a map holding its value under "value"; mapValues keeps only that
    // value, keyed by the setting's name.
    val stored = (user.get().result.get("settings") as Map<*, *>).mapValues { (it.value as Map<*, *>)["value"] }
    assertEquals("light", stored["appTheme"])
    assertEquals("miles", stored["distanceUnit"])
    assertEquals("satellite", stored["mapType"])
    // Compared through Number and toLong, so the check holds whichever numeric type the document
    // returns.
    assertEquals(240L, (stored["defaultTimeAtStop"] as Number).toLong())
  }

  @Test
  fun loggingOutInSettingsReturnsToTheLoginScreen() {
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("logout@example.com", "secret-pass")
    idle()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    runBlocking {
      (RuntimeEnvironment.getApplication() as CircuitApp).component.settingsRepositoryProvider.get()
        .updateSettings(null, emptyMap())
    }
    idle()
    // The logout preference is found by its key string, not by a string resource.
    activity.openSettings().findPreference<Preference>("logout")!!.performClick()
    idle()
    // Both the screen and the auth state are checked: login is shown and there is no current user.
    assertTrue(activity.shown() is LoginFragment)
    assertNull(FirebaseAuth.getInstance().currentUser)
  }
}
