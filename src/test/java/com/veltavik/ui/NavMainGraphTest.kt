/*
 * Inflates the navigation graphs with a bare NavigatorProvider, so the XML is checked without any
 * activity or fragment. Two test navigators are registered under the names fragment and dialog.
 * They only create plain destinations, which is all inflation needs. Each generated direction's
 * action id is then looked up in nav_main, and its target must be a node of that graph. The second
 * test checks the start destinations of the other two graphs.
 */
package com.veltavik.ui

import androidx.fragment.app.FragmentDirections
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import com.eltavo.route_optimiser.R
import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.StopId
import com.veltavik.ui.notes.NotesEditorArgs
import com.veltavik.ui.settings.SettingsArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * MainActivity starts on the splash of nav_main and every screen moves on through the actions that
 * the Directions name: each must lead to a screen of the graph, or navigate() throws.
 */
@RunWith(RobolectricTestRunner::class)
class NavMainGraphTest {

  /**
   * The name must match the destination tags in the XML. NavInflater looks navigators up by name
   * and throws for one that is not registered.
   */
  @Navigator.Name("fragment")
  class Screens : Navigator<NavDestination>() {
    override fun createDestination() = NavDestination(this)
  }

  @Navigator.Name("dialog")
  class Dialogs : Navigator<NavDestination>() {
    override fun createDestination() = NavDestination(this)
  }

  private fun inflate(graphId: Int): NavGraph {
    val provider = NavigatorProvider()
    // NavGraphNavigator handles the navigation root element and uses the same provider to resolve
    // the navigators of nested destinations.
    provider.addNavigator(NavGraphNavigator(provider))
    provider.addNavigator(Screens())
    provider.addNavigator(Dialogs())
    return NavInflater(RuntimeEnvironment.getApplication(), provider).inflate(graphId)
  }

  @Test
  fun theAppStartsOnSplashAndEveryDirectionLeadsToAScreen() {
    val graph = inflate(R.navigation.nav_main)
    assertEquals(R.id.splash, graph.startDestinationId)

    val stop = StopId("s1", RouteId("r1", RouteCollection.Default))
    val directions: List<NavDirections> = listOf(
      FragmentDirections.actionHome(),
      FragmentDirections.actionLogin(),
      FragmentDirections.actionReferral(),
      FragmentDirections.actionFeedback(),
      FragmentDirections.actionOpenSpeech(),
      FragmentDirections.actionSetup(),
      FragmentDirections.actionEnableLocation(),
      FragmentDirections.actionPackageLabelIntroduction(),
      FragmentDirections.actionPackageLabelInfo(),
      FragmentDirections.actionSubscription(),
      FragmentDirections.actionEditStop(stop),
      FragmentDirections.actionNotes(NotesEditorArgs(stop)),
      FragmentDirections.actionNotesDialog(NotesEditorArgs(stop)),
      FragmentDirections.actionSettings(SettingsArgs(null)),
    )
    for (direction in directions) {
      // A null here means the Directions refer to an action that nav_main does not declare, and
      // navigate() would throw on it.
      val action = graph.getAction(direction.actionId)
      assertNotNull("action ${direction.actionId}", action)
      // findNode only searches this graph, so a destination id that is not one of its nodes fails
      // here.
      assertNotNull("destination of ${direction.actionId}", graph.findNode(action!!.destinationId))
    }
    // Signing in from splash clears it from the back stack.
    assertEquals(R.id.nav_main, graph.getAction(R.id.action_home)!!.navOptions!!.popUpToId)
  }

  @Test
  fun theDeliveryAndReferralActivitiesStartOnTheirScreens() {
    assertEquals(R.id.delivery, inflate(R.navigation.nav_delivery).startDestinationId)
    assertEquals(R.id.referral, inflate(R.navigation.nav_refer).startDestinationId)
  }
}
