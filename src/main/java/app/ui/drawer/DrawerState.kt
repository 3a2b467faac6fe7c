/*
 * Pairs a drawer with an optional item list, plus an interface for accepting or rejecting items.
 */
package app.ui.drawer

import com.mikepenz.materialdrawer.DrawerBuilder
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem

class DrawerState(val drawer: DrawerBuilder) {
  var items: List<IDrawerItem<*, *>>? = null

  interface DrawerItemFilter {
    fun accept(item: IDrawerItem<*, *>): Boolean
  }
}
