/*
 * Checks nav_main's notes dialog end to end. The test signs up, stores a route with one stop
 * through the app's own interactors, then launches MainActivity and navigates to the dialog with
 * the stop's id. It types through the Compose semantics tree of the dialog's own window. It then
 * reads the stop back from the local repository to see what Done saved. Each test gets a fresh
 * account, and the @After sign-out leaves the next test signed out.
 */
package com.veltavik.ui.notes

import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.eltavo.route_optimiser.R
import com.facebook.FacebookSdk
import com.google.firebase.auth.FirebaseAuth
import com.veltavik.CircuitApp
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.domain.interactors.CreateStop
import com.veltavik.kit.entity.Point
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.result.getOrNull
import com.veltavik.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** nav_main's notes dialog, opened for a stop of the signed-in driver's route, saves what is typed on Done. */
@RunWith(RobolectricTestRunner::class)
class NotesDialogTest {

  @After
  fun signOut() = FirebaseAuth.getInstance().signOut()

  /**
   * Each call advances the main looper's clock by 100 ms. With the Choreographer paused, this is
   * what lets frames and posted work run.
   */
  private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

  private fun root(view: View): RootForTest? = when (view) {
    is RootForTest -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
    else -> null
  }

  /**
   * Both lambdas read afresh on each call, so a test sees the stored notes and the semantics tree
   * as they are at that moment.
   */
  private data class Opened(val activity: MainActivity, val notes: NotesFragment, val saved: () -> String?, val nodes: () -> List<SemanticsNode>)

  /** Signs up as [email], adds a stop to a route and opens nav_main's notes dialog for it with "Ring twice" typed. */
  private fun openNotesAndType(email: String): Opened {
    /**
     * A paused shadow Choreographer runs frames only as the looper's clock moves, so composition
     * advances in step with idle().
     */
    ShadowChoreographer.setPaused(true)
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
    /**
     * The returned task completes on the main looper; the idle() that follows lets sign-up finish
     * before the repositories are used.
     */
    FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret-pass")
    idle()
    val component = (RuntimeEnvironment.getApplication() as CircuitApp).component
    val address = GeocodedAddress("2 Park Row", "Leeds", null, "2 Park Row, Leeds", "GB", Point(53.79, -1.54))
    val (route, stop) = runBlocking {
      component.settingsRepositoryProvider.get().updateSettings(null, emptyMap())
      val route = component.createRouteProvider.get()("Wednesday", true)
      // The stop must have been created; getOrNull()!! fails the test at once if it was not.
      route to component.createStopProvider.get()(CreateStop.Params(route.id, address, geocode = false)).getOrNull()!!
    }
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idle()
    val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
    /**
     * The dialog is opened from whatever fragment the host shows, with its NotesEditorArgs under
     * the key "args".
     */
    host.childFragmentManager.primaryNavigationFragment!!.findNavController()
      .navigate(R.id.action_notes, Bundle().apply { putParcelable("args", NotesEditorArgs(stop.id)) })
    /**
     * Three idles give the navigation transaction, the dialog's show and its first composition a
     * chance to run.
     */
    repeat(3) { idle() }
    val notes = host.childFragmentManager.fragments.filterIsInstance<NotesFragment>().single()
    /**
     * The dialog has its own window, so its Compose root is found under that window's decor view,
     * not the activity's. Idling first lets pending recomposition land before the tree is read.
     */
    val nodes = {
      idle()
      root(notes.requireDialog().window!!.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    /**
     * The first node that accepts SetText is taken as the notes field; invoking its action types
     * as a user would.
     */
    nodes().first { SemanticsActions.SetText in it.config }
      .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Ring twice"))
    /**
     * Freshness.LOCAL reads the stored copy; single fails if the stop is missing or appears twice.
     */
    val saved = { runBlocking { component.stopRepositoryProvider.get().fetchStops(route.id, Freshness.LOCAL) }.single { it.id == stop.id }.notes }
    return Opened(activity, notes, saved, nodes)
  }

  @Test
  fun theNotesTypedInTheDialogAreSavedOnTheStopOnDone() {
    val (activity, notes, saved, nodes) = openNotesAndType("notes-taker@example.com")
    val done = activity.getString(R.string.done)
    nodes().first { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == done } }
      .config[SemanticsActions.OnClick].action!!.invoke()
    repeat(5) { idle() }

    assertEquals("Ring twice", saved())
    // The fragment no longer being added shows that Done dismissed the dialog.
    assertFalse(notes.isAdded)
  }

  @Test
  fun touchingOutsideKeepsTheNotesDialogOpenSoTheTypedNotesAreNotLost() {
    val opened = openNotesAndType("outside-toucher@example.com")

    // ACTION_OUTSIDE at (-10, -10) is a touch beyond the dialog's window, the event a
    // cancel-on-outside-touch dialog would close on.
    opened.notes.requireDialog().onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, -10f, -10f, 0))
    repeat(3) { idle() }

    assertTrue(opened.notes.isAdded)
    assertTrue(opened.notes.requireDialog().isShowing)
  }
}
