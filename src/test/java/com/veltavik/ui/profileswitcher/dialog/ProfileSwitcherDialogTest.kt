/*
 * Runs the whole app under Robolectric against Firebase Auth and Firestore. It signs up a user,
 * writes a team and the user's membership, starts MainActivity, opens the profile switcher through
 * the nav graph and taps the team row through Compose semantics. Afterwards it checks the
 * Firestore user document, the user as fetched locally and the team's member record. waitFor both
 * sleeps in real time and advances the main looper, so results from background threads and
 * main-thread callbacks both get to run.
 */
package com.veltavik.ui.profileswitcher.dialog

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
import androidx.navigation.fragment.findNavController
import com.eltavo.route_optimiser.R
import com.facebook.FacebookSdk
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.veltavik.CircuitApp
import com.veltavik.core.entity.Profile
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.result.valueOrNull
import com.veltavik.ui.MainActivity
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
 * The profile switcher (nav_main's action_profile_switcher) lists the user's own profile and the
 * team the user belongs to; picking the team stores it as the user's profile and closes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileSwitcherDialogTest {

  /**
   * Signs the created user out after each test, so the next test starts with no one signed in.
   */
  @After
  fun signOut() = FirebaseAuth.getInstance().signOut()

  private val component get() = (RuntimeEnvironment.getApplication() as CircuitApp).component

  /**
   * The topmost destination of the nav host: the last fragment in its child fragment manager,
   * where a navigated dialog also appears. It is null when that manager holds no fragments.
   */
  private fun MainActivity.shown(): Fragment? =
    (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment)
      .childFragmentManager.fragments.lastOrNull()

  /**
   * Depth-first search of the view tree for the first Compose root, whose semantics owner exposes
   * the composed nodes; null when there is none.
   */
  private fun root(view: View): RootForTest? = when (view) {
    is RootForTest -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
    else -> null
  }

  /**
   * All of the node's Text values joined with the default ", " separator; an empty string when it
   * has none.
   */
  private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

  /**
   * Polls up to 100 times, each round sleeping 50 ms and advancing the main looper 50 ms, so about
   * 5 s at most. It returns silently when the limit is hit and leaves the failure to the asserts
   * that follow.
   */
  private fun waitFor(done: () -> Boolean) {
    var tries = 0
    while (tries++ < 100 && !done()) {
      Thread.sleep(50)
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
  }

  @Test
  fun pickingTheTeamStoresItAsTheUsersProfile() {
    // The SDK gets an application id and a client token before sdkInitialize runs.
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
    // Signing up also signs the user in; the uid keys the Firestore user document written below.
    val uid = FirebaseAuth.getInstance().createUserWithEmailAndPassword("switcher@example.com", "secret-pass")
      .result.user!!.uid
    shadowOf(Looper.getMainLooper()).idle()
    val firestore = FirebaseFirestore.getInstance()
    firestore.collection("teams").document("team-blue").set(mapOf("displayName" to "Blue Couriers")).result
    // The user document names team-blue as its team, so the switcher has exactly one team to offer
    // besides the personal profile.
    firestore.collection("users").document(uid).set(mapOf("teamId" to "team-blue", "roles" to listOf("driver"))).result
    runBlocking { component.settingsRepositoryProvider.get().updateSettings(null, emptyMap()) }
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    activity.shown()!!.findNavController().navigate(R.id.action_profile_switcher)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    val dialog = activity.shown() as ProfileSwitcherDialog
    // A lambda rather than a value, so each call reads the current semantics tree, which changes
    // as the team's data arrives; a row is any merged node that carries a click action.
    val rows = {
      root(dialog.requireView())!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        .filter { SemanticsActions.OnClick in it.config }
    }
    waitFor { rows().any { "Blue Couriers" in it.text() } }
    // The personal profile (the stored one, none being set) and the team are offered.
    assertEquals(2, rows().size)
    assertTrue(rows()[0].text().contains(activity.getString(R.string.profile_switcher_personal_title)))

    // Runs the row's OnClick semantics action directly instead of dispatching a touch.
    rows().first { "Blue Couriers" in it.text() }.config[SemanticsActions.OnClick].action!!.invoke()
    val user = firestore.collection("users").document(uid)
    // Waits until the stored profile has turned into a team map and the dialog has also left the
    // top of the nav host.
    waitFor { (user.get().result.get("profile") as? Map<*, *>)?.get("type") == "team" && activity.shown() !is ProfileSwitcherDialog }

    assertEquals(mapOf("type" to "team", "teamId" to "team-blue"), user.get().result.get("profile"))
    // The user fetched with Freshness.LOCAL must carry the team profile as well, not only the
    // Firestore document.
    val stored = runBlocking { component.userInteractorProvider.get().fetchUser(Freshness.LOCAL).valueOrNull() }
    assertEquals(Profile.Team("team-blue"), stored!!.profile)
    // Working for the team marks the driver as seen by it.
    assertNotNull(firestore.collection("teams").document("team-blue").collection("members").document(uid)
      .get().result.getLong("lastSeen"))
    assertTrue(activity.shown() !is ProfileSwitcherDialog)
  }
}
