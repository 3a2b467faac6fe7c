package com.veltavik.ui.include_stops

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.eltavo.route_optimiser.R
import com.facebook.FacebookSdk
import com.google.firebase.auth.FirebaseAuth
import com.veltavik.CircuitApp
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.core.entity.SkippedReason
import com.veltavik.domain.interactors.CreateStop
import com.veltavik.kit.entity.Point
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.result.getOrNull
import com.veltavik.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * Include stops, opened from home for the active route: it lists the stop skipped for its time
 * window (not the one skipped because no road reaches it), and Include gives that stop a wider
 * time window on the next optimisation.
 */
@RunWith(RobolectricTestRunner::class)
class IncludeStopsFragmentTest {

  @After
  fun signOut() = FirebaseAuth.getInstance().signOut()

  private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

  private fun root(view: View): RootForTest? = when (view) {
    is RootForTest -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
    else -> null
  }

  @Test
  fun includeWidensTheTimeWindowOfTheSkippedStop() {
    ShadowChoreographer.setPaused(true)
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("include@example.com", "secret-pass")
    idle()
    val component = (RuntimeEnvironment.getApplication() as CircuitApp).component
    val late = GeocodedAddress("4 Quay Street", "Bristol", null, "4 Quay Street, Bristol", "GB", Point(51.45, -2.59))
    val noRoad = GeocodedAddress("9 Mill Lane", "Bristol", null, "9 Mill Lane, Bristol", "GB", Point(51.46, -2.58))
    val (route, skipped) = runBlocking {
      component.settingsRepositoryProvider.get().updateSettings(null, emptyMap())
      val route = component.createRouteProvider.get()("Friday deliveries", true)
      val stop = component.createStopProvider.get()(CreateStop.Params(route.id, late, geocode = false)).getOrNull()!!
      val unroutable = component.createStopProvider.get()(CreateStop.Params(route.id, noRoad, geocode = false)).getOrNull()!!
      component.stopRepositoryProvider.get().updateStop(stop.copy(skippedReason = SkippedReason.IMPOSSIBLE_TIME_WINDOW))
      component.stopRepositoryProvider.get().updateStop(unroutable.copy(skippedReason = SkippedReason.IMPOSSIBLE_NAVIGATION))
      route to stop
    }
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idle()
    val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
    host.childFragmentManager.primaryNavigationFragment!!.findNavController().navigate(R.id.action_include_stops)
    repeat(10) { idle() }
    val sheet = host.childFragmentManager.primaryNavigationFragment as IncludeStopsFragment
    // Composes afresh from the view model's state: Compose's frame clock stays with the first test's
    // Choreographer in a JVM, so a later test sees no recomposition from state changes.
    (sheet.requireView().parent as ViewGroup).let { parent ->
      val index = parent.indexOfChild(sheet.requireView())
      parent.removeViewAt(index)
      parent.addView(sheet.requireView(), index)
    }
    idle()
    // Re-attached, the compose view's root can stay unmeasured: lays it out again at its size.
    (sheet.requireView() as ViewGroup).let { view ->
      view.getChildAt(0).forceLayout()
      view.forceLayout()
      view.measure(View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY))
      view.layout(view.left, view.top, view.right, view.bottom)
    }
    val nodes = root(sheet.requireView())!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    val texts = nodes.flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    assertTrue(texts.toString(), texts.contains("4 Quay Street"))
    assertTrue(texts.toString(), !texts.contains("9 Mill Lane"))

    val include = activity.getString(R.string.stops_cant_be_reached_on_time_include_button)
    nodes.first { node ->
      SemanticsActions.OnClick in node.config && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == include }
    }.config[SemanticsActions.OnClick].action!!.invoke()

    // The view model writes off the main thread: waits up to five seconds for the stop's new flags.
    fun level() = runBlocking { component.stopRepositoryProvider.get().fetchStops(route.id, Freshness.LOCAL) }
      .single { it.id == skipped.id }.optimizationFlags?.timeWindowExpansionLevel
    repeat(50) { if (level() == null) { idle(); Thread.sleep(100) } }
    assertEquals(1, level())
    // The sheet closes on the main thread once the write is done.
    idle()
    assertTrue(host.childFragmentManager.primaryNavigationFragment !is IncludeStopsFragment)
  }
}
