/*
 * Runs the app under Robolectric with a signed-up user and a fresh route, writes a break straight
 * into its Firestore document, and opens the planning screen. The test asks EditRouteViewModel to
 * open the break, waits for the sheet to show, and clicks its Done through semantics. It then
 * calls the view model's undo and skip actions, reading the break back from FireBreakRepository
 * after each to check the stored state. Polling with real sleeps is needed throughout because the
 * break is written and read asynchronously.
 */
package com.veltavik.ui.home.editroute.components.detailsheet.breaks

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import com.eltavo.route_optimiser.R
import com.facebook.FacebookSdk
import com.google.firebase.auth.FirebaseAuth
import com.veltavik.CircuitApp
import com.veltavik.core.entity.BreakId
import com.veltavik.core.entity.BreakState
import com.veltavik.data.repository.FireBreakRepository
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.result.valueOrNull
import com.veltavik.ui.MainActivity
import com.veltavik.ui.home.HomeFragment
import com.veltavik.ui.home.editroute.EditRouteFragment
import com.veltavik.ui.home.editroute.EditRoutePage
import com.veltavik.ui.home.editroute.EditRouteViewModel
import domain.RouteBreak
import kotlinx.coroutines.runBlocking
import com.veltavik.ui.releaseComposeDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import java.time.Duration

/**
 * The break detail sheet (BreakDetailSheetContent) as the planning screen opens it for
 * a break of the active route, kept in the route's Firestore document, and the planning view model's
 * break actions the sheet hands its clicks to: Done stores the break as taken, undo puts it back
 * ahead, skip stores it as skipped.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BreakDetailSheetTest {

  @Before
  fun facebookSdk() {
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
  }

  @Before
  fun processLifecycle() {
    // Runs the androidx startup initializers under the app's own authority.
    Robolectric.setupContentProvider(InitializationProvider::class.java, "com.eltavo.route_optimiser.androidx-startup")
  }

  @After
  fun signOut() = FirebaseAuth.getInstance().signOut()

  private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

  private fun settle() = repeat(30) {
    Thread.sleep(100)
    idle()
  }

  /**
   * The app's dependency component, fetched from the test application on each use.
   */
  private val component get() = (RuntimeEnvironment.getApplication() as CircuitApp).component

  private fun planningWithABreak(email: String): Triple<EditRouteFragment, FireBreakRepository, BreakId> {
    releaseComposeDispatcher()
    FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret-pass")
    idle()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idle()
    // The cast pins the test to the Firestore repository, whose breakDocument gives the write
    // below its path.
    val breaks = component.breakRepositoryProvider.get() as FireBreakRepository
    val id = runBlocking {
      component.settingsRepositoryProvider.get().updateSettings(null, emptyMap())
      val route = component.createRouteProvider.get()("Lunch on the road", true)
      // The break is written as a raw map through runWrite, not through a repository method, with
      // time and duration in seconds and state as a name.
      val id = BreakId("lunch", route.routeId)
      // A 30 minute break at noon, ahead.
      component.fireRepositoryManagerProvider.get().runWrite(null) { writer ->
        writer.set(breaks.breakDocument(id), mapOf("time" to 12 * 3600L, "duration" to 1800L, "state" to "PENDING"), null)
      }
      id
    }
    // Waits for the write and the route to reach the screen.
    settle()
    val home = (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment)
      .childFragmentManager.primaryNavigationFragment as HomeFragment
    val planning = home.childFragmentManager.findFragmentById(R.id.fragment_container) as EditRouteFragment
    planning.composeAgain()
    return Triple(planning, breaks, id)
  }

  /**
   * Reattaching the view in its slot rebuilds the composition from current state before it is laid
   * out again.
   */
  private fun EditRouteFragment.composeAgain() {
    val view = requireView()
    val parent = view.parent as ViewGroup
    val index = parent.indexOfChild(view)
    parent.removeViewAt(index)
    parent.addView(view, index)
    idle()
    (view as ViewGroup).getChildAt(0).forceLayout()
    view.forceLayout()
    view.measure(exactly(view.width), exactly(view.height))
    view.layout(view.left, view.top, view.right, view.bottom)
  }

  private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

  private fun root(view: View): RootForTest? = when (view) {
    is RootForTest -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
    else -> null
  }

  private fun EditRouteFragment.nodes(mergingEnabled: Boolean = false): List<SemanticsNode> =
    root(requireView())!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled)

  private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

  private fun EditRouteFragment.texts(): List<String> = nodes().flatMap { it.texts() }

  /**
   * Lets the sheet's view model read the break and the composition catch up, measuring again
   * without detaching the view (which would clear the sheet's scoped view model).
   */
  private fun EditRouteFragment.relayoutUntil(done: () -> Boolean) {
    // Up to 20 s: the break is read in real time.
    repeat(200) {
      // done is checked before every round, so this returns at once if it already holds; after 200
      // rounds it returns anyway, leaving the caller's asserts to report.
      if (done()) return
      Thread.sleep(100)
      idle()
      val view = requireView()
      view.forceLayout()
      view.measure(exactly(view.width), exactly(view.height))
      view.layout(view.left, view.top, view.right, view.bottom)
      idle()
    }
  }

  /**
   * The break must exist: a null value throws at the !!.
   */
  private fun FireBreakRepository.stored(id: BreakId): RouteBreak =
    runBlocking { get(id, Freshness.SERVER_OR_FALLBACK).valueOrNull()!! }

  private fun FireBreakRepository.awaitState(id: BreakId, state: BreakState): RouteBreak {
    // Polls up to 100 times, 100 ms apart, while the stored state differs, then reads once more.
    // The result may still hold another state, which the caller's assertEquals then shows.
    repeat(100) { if (stored(id).state != state) { Thread.sleep(100); idle() } }
    return stored(id)
  }

  @Test
  fun theBreakSheetOpensFromThePlanningScreenAndItsDoneUndoAndSkipStoreTheBreak() {
    val (planning, breaks, id) = planningWithABreak("break-sheet@example.com")
    val activity = planning.requireActivity()
    // The planning view model opens the break's page, as the step list's break row is to.
    val viewModel = ViewModelProvider(planning)[EditRouteViewModel::class.java]
    viewModel.openBreak(id)
    settle()
    planning.composeAgain()
    // The title appearing is the sign that the sheet has read the break and composed.
    planning.relayoutUntil { activity.getString(R.string.break_detail_sheet_title) in planning.texts() }
    assertEquals(EditRoutePage.BreakDetails(id), viewModel.currentPage)
    assertTrue(planning.texts().toString(), activity.getString(R.string.break_detail_sheet_title) in planning.texts())
    assertTrue(planning.texts().toString(), activity.getString(R.string.skip) in planning.texts())

    // The sheet's Done stores the break as taken, with its time.
    val node = planning.nodes(mergingEnabled = true)
      .lastOrNull { SemanticsActions.OnClick in it.config && activity.getString(R.string.done) in it.texts() }
    // Takes the last clickable node with Done in its merged text, so if several are shown, the one
    // latest in semantics order is clicked.
    checkNotNull(node) { "no Done in ${planning.texts()}" }.config[SemanticsActions.OnClick].action!!.invoke()
    // Each action is awaited on the stored break, because the write lands in the background.
    val taken = breaks.awaitState(id, BreakState.DONE)
    assertEquals(BreakState.DONE, taken.state)
    assertNotNull(taken.completedAt)

    // Its undo puts the break back ahead, with no time and its length kept.
    viewModel.onBreakUndoClick(id)
    val undone = breaks.awaitState(id, BreakState.PENDING)
    assertEquals(BreakState.PENDING, undone.state)
    assertNull(undone.completedAt)
    // The stored 1800 seconds read back as 30 minutes; undo clears completedAt without touching
    // the length.
    assertEquals(org.threeten.bp.Duration.ofMinutes(30), undone.duration)

    // Its skip stores the break as skipped.
    viewModel.onBreakDoneClick(id, successful = false)
    // successful = false is the skip path of the same Done handler.
    assertEquals(BreakState.SKIPPED, breaks.awaitState(id, BreakState.SKIPPED).state)

    // The sheet's close returns to the stop list.
    viewModel.page(EditRoutePage.Stops, com.veltavik.ui.home.navigate.PageChangeReason.User)
    // Changing the page to Stops with a user reason, as the close does, ends on the stop list.
    settle()
    assertEquals(EditRoutePage.Stops, viewModel.currentPage)
  }
}
