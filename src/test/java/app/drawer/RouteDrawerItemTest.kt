/*
 * Builds a route row and a settings action row from the drawer items and inflates each into a
 * throwaway FrameLayout. It then checks the bound text, the selected state and what each click
 * listener returns. A false return lets the drawer close, and a true return keeps it open.
 */
package app.drawer

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import android.widget.TextView
import com.eltavo.route_optimiser.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RouteDrawerItemTest {

  /**
   * Wraps the application in an AppCompat theme so the rows inflate under a theme rather than
   * under the bare application context.
   */
  private val context = ContextThemeWrapper(
    RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_Light_NoActionBar
  )

  @Test
  fun routeRowShowsItsRouteAndATapClosesTheDrawerWhileActionsKeepItOpen() {
    var tappedRoute = 0
    val route = RouteDrawerItem(subtitle = "Mon 3 Mar", title = "North loop", onClick = { tappedRoute++ })
      .withSetSelected(true)
    val row = route.generateView(context, FrameLayout(context))

    assertEquals("North loop", row.findViewById<TextView>(R.id.material_drawer_name)!!.text.toString())
    assertEquals("Mon 3 Mar", row.findViewById<TextView>(R.id.date)!!.text.toString())
    assertTrue(row.isSelected)
    // The drawer closes after a listener that returns false: a route tap switches route and closes.
    assertFalse(route.onDrawerItemClickListener.onItemClick(row, 0, route))
    assertEquals(1, tappedRoute)

    var tappedAction = 0
    val settings = BadgeDrawerItem(R.string.drawer_settings_action_title, R.drawable.baseline_settings_24, null) {
      tappedAction++
    }
    val actionRow = settings.generateView(context, FrameLayout(context))
    assertEquals(
      context.getString(R.string.drawer_settings_action_title),
      actionRow.findViewById<TextView>(R.id.material_drawer_name)!!.text.toString(),
    )
    // An action row returns true, which keeps the drawer open, and it still runs its callback
    // exactly once.
    assertTrue(settings.onDrawerItemClickListener.onItemClick(actionRow, 0, settings))
    assertEquals(1, tappedAction)
  }
}
