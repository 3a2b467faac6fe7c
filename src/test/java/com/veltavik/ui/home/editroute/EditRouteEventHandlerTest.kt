/*
 * Runs the planning screen inside the real MainActivity and feeds UiEffects to an
 * EditRouteEventHandler bound to its EditRouteFragment, checking the dialogs and activity starts
 * that follow. planning() signs in, builds a one-stop route through the app's component, and takes
 * the fragment out of home's container. Route snapshots are made off the main thread in real time,
 * so settle() alternates real sleeps with main-looper idles. Dialogs are then found through
 * ShadowDialog and read by collecting the text of every TextView in them.
 */
package com.veltavik.ui.home.editroute

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import app.editroute.UiEffect
import com.eltavo.route_optimiser.R
import com.facebook.FacebookSdk
import com.google.firebase.auth.FirebaseAuth
import com.veltavik.CircuitApp
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.core.entity.NavigationApp
import com.veltavik.core.entity.OptimizeType
import com.veltavik.domain.interactors.CreateStop
import com.veltavik.kit.entity.Point
import com.veltavik.kit.ui.dialog.CircuitDialog
import com.veltavik.ui.MainActivity
import com.veltavik.ui.home.HomeFragment
import kotlinx.coroutines.runBlocking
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The planning screen's effect handler, as the screen opens in home with a route of one stop. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditRouteEventHandlerTest {

  /**
   * Runs before the activity starts; the id and client token are set first because sdkInitialize
   * reads them.
   */
  @Before
  fun facebookSdk() {
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
  }

  /**
   * Registers androidx startup's InitializationProvider so that its initializers have run before
   * any activity is built.
   */
  @Before
  fun processLifecycle() {
    Robolectric.setupContentProvider(InitializationProvider::class.java, "com.eltavo.route_optimiser.androidx-startup")
  }

  @After
  fun signOut() = FirebaseAuth.getInstance().signOut()

  /**
   * Moves the main looper's clock on and runs the posts that fall due, over two seconds by
   * default.
   */
  private fun idle(seconds: Long = 2) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

  /** The route snapshot is sampled on a background dispatcher in real time: waits for it on the main looper. */
  private fun settle() = repeat(30) {
    // 30 rounds of a 100 ms sleep plus a two-second idle: about three seconds of real time and a
    // minute of looper time.
    Thread.sleep(100)
    idle()
  }

  /** Signs in, makes a route with one stop through the app's own interactors and opens the app. */
  private fun planning(email: String): EditRouteFragment {
    // Creating the user also signs it in, so home opens for a signed-in user.
    FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret-pass")
    idle()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idle()
    val app = RuntimeEnvironment.getApplication() as CircuitApp
    runBlocking {
      app.component.settingsRepositoryProvider.get().updateSettings(null, emptyMap())
      val route = app.component.createRouteProvider.get()("Tuesday deliveries", true)
      val point = Point(51.50, -0.12)
      app.component.createStopProvider.get()(CreateStop.Params(route.routeId,
        address = GeocodedAddress("12 Mill Lane", "London", null, "12 Mill Lane, London", "GB", point), geocode = false))
    }
    // Waits for the new route's snapshot to reach home, which then shows the planning screen in
    // its container.
    settle()
    val home = (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment)
      .childFragmentManager.primaryNavigationFragment as HomeFragment
    // The cast fails if home's container holds a different screen.
    return home.childFragmentManager.findFragmentById(R.id.fragment_container) as EditRouteFragment
  }

  @Test
  fun optimisingTooFewStopsShowsTheOptimisingDialogThenItsError() {
    val planning = planning("too-few@example.com")
    // A single stop is too few to optimise.
    planning.viewModel().performOptimise(OptimizeType.REORDER_FLEXIBLE)
    settle()
    // The view model's effects reached the handler: its progress dialog opened and closed at once,
    // and the error's own dialog shows.
    val optimizing = planning.optimizingDialog
    // The progress dialog was created, since the field is set, but it no longer shows.
    assertTrue(optimizing != null && !optimizing.isShowing)
    val dialog = ShadowDialog.getLatestDialog()
    // getLatestDialog returns the last dialog created, so it has to be the error dialog rather
    // than the progress one.
    assertTrue(dialog is CircuitDialog && dialog.isShowing)
    val texts = dialog.window!!.decorView.allTexts()
    // Puts the collected texts in the message, so a failure shows what was on screen.
    assertTrue(texts.toString(), texts.contains(planning.getString(R.string.optimisation_error_add_at_least_title)))
  }

  @Test
  fun theOptimisingDialogFollowsTheOptimiseTypeAndANonImmediateCloseFinishesItsAnimationFirst() {
    val planning = planning("optimising-dialog@example.com")
    // A second handler on the same fragment, so effects reach it directly without passing through
    // the view model.
    val handler = EditRouteEventHandler(planning)

    // Adjusting a route: two steps, the adjust title, a 2 s bar; the steps last 5 s + 60 ms a stop.
    handler.onEvent(UiEffect.ShowOptimizingDialog(OptimizeType.SKIP_REORDER, 50, false))
    // The handler keeps the dialog it shows in the fragment's optimizingDialog.
    val adjusting = planning.optimizingDialog!!
    assertTrue(adjusting.isShowing)
    assertEquals(planning.getString(R.string.adjusting_route_title), adjusting.title)
    assertEquals(listOf(R.string.optimizing_analysing, R.string.optimizing_creating), adjusting.steps)
    // The adjust bar takes 2000 ms; the restart's bar below takes 5000 ms.
    assertEquals(2000L, adjusting.progressDuration)
    // 8000 = 5000 + 50 stops × 60 ms.
    assertEquals(8000L, adjusting.textDuration)

    // A new one replaces it; personalising outranks the type's title, a restart's bar takes 5 s.
    handler.onEvent(UiEffect.ShowOptimizingDialog(OptimizeType.RESTART_ROUTE, 0, true))
    val restarting = planning.optimizingDialog!!
    // Showing the new dialog dismissed the earlier one.
    assertFalse(adjusting.isShowing)
    assertEquals(planning.getString(R.string.optimizing_wizard_personalising_title), restarting.title)
    // A restart gets no steps of its own, only the dialog's defaults.
    assertEquals(restarting.defaultSteps, restarting.steps)
    assertEquals(5000L, restarting.progressDuration)

    // A close that is not immediate lets the bar finish, and the end of its animation dismisses.
    handler.onEvent(UiEffect.CloseOptimizingDialog(immediate = false))
    // The dialog still shows, with the dismiss waiting for the bar's animation to end.
    assertTrue(restarting.isShowing && restarting.isDismissPending)
    // Six seconds of looper time cover the restart dialog's 5 s bar.
    idle(6)
    assertFalse(restarting.isShowing)
  }

  @Test
  fun theOverlayPromptsGrantOpensTheSystemSettingWhileCancellingItOpensNothing() {
    val planning = planning("overlay@example.com")
    val activity = planning.requireActivity()
    val handler = EditRouteEventHandler(planning)
    // Called only for its side effect, which is emptying the queue of started activities.
    activity.startedActions()

    // Cancelling counts as a choice that needs no permission (EditRouteCancelListener).
    handler.onEvent(UiEffect.ShowOverlayPrompt)
    (ShadowDialog.getLatestDialog() as CircuitDialog).cancel()
    // Gives any work the cancel set off time to run, so the absence checked below means something.
    settle()
    assertFalse(activity.startedActions().contains(Settings.ACTION_MANAGE_OVERLAY_PERMISSION))

    // Grant goes to the view model's journey, whose OpenIntent effect the handler starts.
    handler.onEvent(UiEffect.ShowOverlayPrompt)
    val prompt = ShadowDialog.getLatestDialog() as CircuitDialog
    assertTrue(prompt.window!!.decorView.allTexts().contains(planning.getString(R.string.bubble_prompt_dialog_title)))
    // Clicks the binding's primary button view, which goes through the dialog's own listener.
    prompt.binding.primaryButton.performClick()
    settle()
    // ACTION_MANAGE_OVERLAY_PERMISSION opens the system screen where the user allows the app to
    // draw over other apps.
    assertTrue(activity.startedActions().contains(Settings.ACTION_MANAGE_OVERLAY_PERMISSION))
  }

  @Test
  fun navigatingWithNoNavigationAppAsksForOneAndKeepsGoogleMaps() {
    val planning = planning("navigation-app@example.com")
    val viewModel = planning.viewModel()
    // A new user has no navigation app chosen.
    assertNull(viewModel.mapController.settingsProvider.getNavigationApp())
    // Navigates to the route's next stop, named by its id.
    viewModel.onNavigateClick(StopListKey.Id(viewModel.stops().nextStop()!!.id))
    settle()
    val chooser = ShadowDialog.getLatestDialog() as CircuitDialog
    assertTrue(chooser.window!!.decorView.allTexts().contains(planning.getString(R.string.choose_nav_app_dialog_title)))
    // Confirms the chooser without picking anything, so its default is taken.
    chooser.binding.primaryButton.performClick()
    settle()
    // The default that gets stored is GOOGLE.
    assertEquals(NavigationApp.GOOGLE, viewModel.mapController.settingsProvider.getNavigationApp())
  }

  /** The actions of the activities started since the last call (the app's start asks for permissions too). */
  private fun Activity.startedActions(): List<String?> =
    generateSequence { shadowOf(this).nextStartedActivity }.map { it.action }.toList()

  /**
   * Collects the text of every TextView under the view, depth first; buttons are included because
   * they are TextViews.
   */
  private fun View.allTexts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).allTexts() }
    else -> emptyList()
  }
}
