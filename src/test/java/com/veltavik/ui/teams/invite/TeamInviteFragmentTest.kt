/*
 * Tests the team invite dialog through MainActivity under Robolectric, writing and reading
 * Firestore documents directly for set-up and checks. joinAs does the shared steps in order: start
 * the activity, create and sign in a user, store the invite id and team name in the app's
 * preferences, give the user's document a name, navigate to the invite action, check that the
 * dialog shows that name, then type a new name and tap the primary button. One test has a matching
 * teamInvites document and checks the user's team, name and roles and the invite's acceptedBy; the
 * other has none and checks that the dialog stays open and usable.
 */
package com.veltavik.ui.teams.invite

import android.app.Application
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.preferences2.PreferencesStore
import com.eltavo.route_optimiser.R
import com.facebook.FacebookSdk
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.veltavik.kit.ui.dialog.CircuitDialog
import com.veltavik.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The team invite dialog (nav_main's action_team_invite) for the invite a link stored: the driver
 * types the name the team sees and joins the team.
 */
@RunWith(RobolectricTestRunner::class)
class TeamInviteFragmentTest {

  @Before
  fun facebookSdk() {
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
  }

  @After
  fun signOut() = FirebaseAuth.getInstance().signOut()

  /**
   * Takes the last fragment in the nav host's child manager rather than the primary one, so a
   * dialog destination shown on top is what is returned.
   */
  private fun MainActivity.shown(): Fragment? =
    (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment)
      .childFragmentManager.fragments.lastOrNull()

  /** Signs in as [email] with [inviteId] stored, opens the invite and joins as [name]. */
  private fun joinAs(email: String, inviteId: String, name: String): Pair<MainActivity, String> {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    // The uid from the created user names the document written below and checked by the tests.
    val uid = FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret-pass").result.user!!.uid
    shadowOf(Looper.getMainLooper()).idle()
    val app = RuntimeEnvironment.getApplication() as Application
    // The invite id and team name go into the preferences store whose prefix is the package name
    // with _preferences appended, before the dialog is opened.
    settings.Preferences(PreferencesStore.PreferencesStoreFactory(app).forPrefix(app.packageName + "_preferences")).apply {
      teamInviteId = inviteId
      teamInviteName = "Northside Couriers"
    }
    // The user's document (the backend makes it on sign-up) names the driver.
    FirebaseFirestore.getInstance().collection("users").document(uid).set(mapOf("name" to "Dana")).result
    activity.shown()!!.findNavController().navigate(R.id.action_team_invite)
    shadowOf(Looper.getMainLooper()).idle()
    val dialog = (activity.shown() as TeamInviteFragment).requireDialog() as CircuitDialog
    assertTrue(dialog.isShowing)
    // The input starts with the name the account has, under the dialog's title.
    waitFor { dialog.binding.inputText.text.isNotEmpty() }
    assertEquals(activity.getString(R.string.teams_invite_name_title), dialog.binding.titleView.text.toString())
    assertEquals("Dana", dialog.binding.inputText.text.toString())
    // Replaces the loaded name with the one the team should see and submits; the join itself is
    // not waited for here, the callers do that.
    dialog.binding.inputText.setText(name)
    dialog.binding.primaryButton.performClick()
    return activity to uid
  }

  private fun waitFor(done: () -> Boolean) {
    // At most 50 tries, 100 ms apart; a last idle after the loop runs whatever the final check
    // left posted.
    var tries = 0
    while (tries++ < 50 && !done()) {
      Thread.sleep(100)
      shadowOf(Looper.getMainLooper()).idle()
    }
    shadowOf(Looper.getMainLooper()).idle()
  }

  @Test
  fun acceptingTheInviteJoinsTheTeamUnderTheTypedName() {
    // The invite exists before joining and points at the team the user should end up in.
    FirebaseFirestore.getInstance().collection("teamInvites").document("invite-north")
      .set(mapOf("teamId" to "team-north")).result
    val (activity, uid) = joinAs("invitee@example.com", "invite-north", "Dana the driver")
    val user = FirebaseFirestore.getInstance().collection("users").document(uid)
    // Waits for both the stored team and the dialog closing, since the two happen separately.
    waitFor { user.get().result.getString("teamId") != null && activity.shown() !is TeamInviteFragment }

    val joined = user.get().result
    assertEquals("team-north", joined.getString("teamId"))
    assertEquals("Dana the driver", joined.getString("name"))
    // The joining user gets exactly one role, driver.
    assertEquals(listOf("driver"), joined.get("roles"))
    assertEquals(uid, FirebaseFirestore.getInstance().collection("teamInvites").document("invite-north")
      .get().result.getString("acceptedBy"))
    assertTrue(activity.shown() !is TeamInviteFragment)
  }

  @Test
  fun anInviteThatDoesNotExistLeavesTheDialogOpenForAnotherTry() {
    // No teamInvites document is written for this id, so the join has nothing to accept.
    val (activity, uid) = joinAs("stray-invitee@example.com", "invite-gone", "Sam")
    val fragment = activity.shown() as TeamInviteFragment
    val dialog = fragment.requireDialog() as CircuitDialog
    // The failed join ends the submitting state: the input and button work again.
    waitFor { dialog.binding.primaryButton.isEnabled && dialog.binding.inputText.isEnabled }

    // The failed join wrote no team to the user's document.
    assertNull(FirebaseFirestore.getInstance().collection("users").document(uid).get().result.getString("teamId"))
    assertTrue(activity.shown() is TeamInviteFragment)
    assertTrue(dialog.binding.primaryButton.isEnabled)
    // The button keeps its label after the failure.
    assertFalse(dialog.binding.primaryButton.text.isEmpty())
  }
}
