/*
 * Opens the real home screen for a team driver and inspects the routes drawer's header through
 * Compose semantics. openDrawer writes the team and user documents to Firestore before
 * MainActivity starts, so the header is built from them. The helpers search the view tree for the
 * Compose root and for the DrawerHeaderView, and find a clickable merged semantics node by its
 * text. waitFor polls because Firestore and view-model work finish in real time, while the main
 * looper moves on only when idled.
 */
package com.veltavik.ui.home.drawer

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import com.eltavo.route_optimiser.R
import com.facebook.FacebookSdk
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.veltavik.CircuitApp
import com.veltavik.ui.MainActivity
import com.veltavik.ui.home.HomeFragment
import com.veltavik.ui.profileswitcher.dialog.ProfileSwitcherDialog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The routes drawer of a user in a team shows the header with the profile card (DrawerHeaderView,
 * its model made by DrawerViewModel), and a tap on the card opens the profile switcher.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawerHeaderTest {

  @After
  fun signOut() = FirebaseAuth.getInstance().signOut()

  /**
   * Takes the last child added rather than the primary navigation fragment, so a dialog
   * destination shown over home also counts as shown.
   */
  private fun MainActivity.shown(): Fragment? =
    (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment)
      .childFragmentManager.fragments.lastOrNull()

  /**
   * Depth-first search for the first view that implements RootForTest, the Compose owner that
   * holds the semantics tree; returns null if the subtree has none.
   */
  private fun root(view: View): RootForTest? = when (view) {
    is RootForTest -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
    else -> null
  }

  private fun View.headerView(): DrawerHeaderView? = when (this) {
    is DrawerHeaderView -> this
    is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).headerView() }
    else -> null
  }

  /**
   * Joins all the text pieces of a node with ", " and gives an empty string for a node without
   * text; a merged node carries the texts of its children.
   */
  private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

  /**
   * Up to 100 tries, each a 50 ms sleep followed by a 50 ms looper advance, about five seconds in
   * all. On timeout it returns without failing, and the caller's assertion reports the failure.
   */
  private fun waitFor(done: () -> Boolean) {
    var tries = 0
    while (tries++ < 100 && !done()) {
      Thread.sleep(50)
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
  }

  /**
   * Signs in a driver of [teamId] (named [teamName]) working under [profile] (the user document's
   * `profile`, none for the personal one), opens home and its drawer, and gives the header.
   */
  private fun openDrawer(email: String, teamId: String, teamName: String, profile: Map<String, String>?): Pair<MainActivity, DrawerHeaderView> {
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
    // Runs the androidx startup initializers by setting up their content provider under its
    // authority.
    Robolectric.setupContentProvider(InitializationProvider::class.java, "com.eltavo.route_optimiser.androidx-startup")
    val uid = FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret-pass").result.user!!.uid
    shadowOf(Looper.getMainLooper()).idle()
    val firestore = FirebaseFirestore.getInstance()
    // Writes the team under its id, with the display name that the header can show.
    firestore.collection("teams").document(teamId).set(mapOf("displayName" to teamName)).result
    firestore.collection("users").document(uid)
      .set(mapOf("teamId" to teamId, "roles" to listOf("driver")) + (profile?.let { mapOf("profile" to it) } ?: emptyMap())).result
    val app = RuntimeEnvironment.getApplication() as CircuitApp
    runBlocking { app.component.settingsRepositoryProvider.get().updateSettings(null, emptyMap()) }
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // A short idle lets the start destination, home, be created.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    // routesDrawer is nullable, and the !! fails the test if home has not set it up by now.
    val drawer = (activity.shown() as HomeFragment).routesDrawer!!.materialDrawer
    drawer.openDrawer()
    // Opening is not immediate, so this waits until the slider's view tree holds a
    // DrawerHeaderView.
    waitFor { drawer.slider.headerView() != null }
    return activity to drawer.slider.headerView()!!
  }

  /** The header's clickable card whose text holds [title]. */
  private fun DrawerHeaderView.card(title: String) =
    root(this)?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = true).orEmpty()
      .firstOrNull { SemanticsActions.OnClick in it.config && title in it.text() }

  @Test
  fun theProfileCardOfATeamUsersDrawerOpensTheProfileSwitcher() {
    val (activity, header) = openDrawer("drawer-header@example.com", "team-green", "Green Riders", profile = null)
    // The user works under the personal profile (none stored yet): the card says so.
    val personal = activity.getString(R.string.profile_switcher_personal_title)
    // Polls instead of asserting at once, because the card's text depends on the user and team
    // documents arriving.
    waitFor { header.card(personal) != null }
    // The personal profile selects the Profile colour.
    assertEquals(DrawerHeaderColor.Profile, header.header.color)

    // Calls the node's click action directly, as a tap on the card would.
    header.card(personal)!!.config[SemanticsActions.OnClick].action!!.invoke()
    waitFor { activity.shown() is ProfileSwitcherDialog }
    assertTrue(activity.shown() is ProfileSwitcherDialog)
  }

  @Test
  fun aDriverWorkingForTheTeamSeesTheTeamsCardAndColour() {
    // A team profile with the same team id as the user, so the card shows that team's displayName.
    val (_, header) = openDrawer("drawer-team@example.com", "team-amber", "Amber Vans",
      profile = mapOf("type" to "team", "teamId" to "team-amber"))
    waitFor { header.card("Amber Vans") != null }
    assertNotNull(header.card("Amber Vans"))
    assertEquals(DrawerHeaderColor.Team, header.header.color)
  }
}
