/*
 * Renders RouteActionsCard in a bare Robolectric activity for each ToolbarAction and reads back
 * its clickable semantics nodes. It collects their labels, then clicks every node and records
 * which callbacks ran. pressAll returns both lists as a pair, so each assertion checks what the
 * card shows and what each button calls, in the nodes' order.
 */
package com.veltavik.ui.home.editroute.components.mainsheet

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.editroute.ToolbarAction
import app.text.ResourceString
import com.eltavo.route_optimiser.R
import com.veltavik.kit.compose.theme.CircuitTheme
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Which buttons the planning sheet's route card offers for the route's state, and what each one calls. */
@RunWith(RobolectricTestRunner::class)
class RouteActionsCardTest {

  /**
   * Searches the view tree depth first and returns the first view that is a Compose root, the
   * owner of the semantics tree. It returns null when no such view exists.
   */
  private fun root(view: View): RootForTest? = when (view) {
    is RootForTest -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
    else -> null
  }

  /** The card's button labels, and the callbacks that clicking each of them in turn reaches. */
  private fun pressAll(action: ToolbarAction): Pair<List<String>, List<String>> {
    val calls = mutableListOf<String>()
    val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    activity.setContent {
      CircuitTheme(isDark = false) {
        RouteActionsCard(action, { calls += "optimize" }, { calls += "load" }, { calls += "start" }, { calls += "finish" })
      }
    }
    // Runs the pending main-looper work so the composition has been built and laid out before the
    // semantics tree is read.
    shadowOf(Looper.getMainLooper()).idle()
    val buttons = root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
      .filter { SemanticsActions.OnClick in it.config }
    // A node without Text gets an empty label. Several texts merged into one button are joined
    // with commas.
    val labels = buttons.map { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text } }
    // All labels are read before any click, and the clicks follow the captured list. The calls
    // list therefore keeps the buttons' order even if a click recomposes the card.
    buttons.forEach { it.config[SemanticsActions.OnClick].action!!.invoke() }
    return labels to calls
  }

  @Test
  fun anUnoptimisedRouteOffersOptimiseAnOptimisedOneLoadAndStartAndAStartedOneFinish() {
    // The Optimize action carries its own title resource, while Reoptimise and Unoptimise carry
    // none. The expected labels show the buttons each action leads to.
    assertEquals(listOf("Optimise") to listOf("optimize"),
      pressAll(ToolbarAction.Optimize(ResourceString(R.string.stops_optimize_button_title))))
    assertEquals(listOf("Load vehicle", "Start route") to listOf("load", "start"), pressAll(ToolbarAction.Reoptimise))
    assertEquals(listOf("Finish route") to listOf("finish"), pressAll(ToolbarAction.Unoptimise))
  }
}
