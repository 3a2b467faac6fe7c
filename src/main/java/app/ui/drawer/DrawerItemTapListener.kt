/*
 * Handles clicks the same way as the other drawer listeners but keeps the drawer private, sending
 * the view's tagged IDrawerItem to c_2.g with true.
 */
package app.ui.drawer

import android.view.View
import com.mikepenz.materialdrawer.DrawerBuilder
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.eltavo.route_optimiser.R
import nj.c_2

class DrawerItemTapListener(private val drawer: DrawerBuilder) : View.OnClickListener {
  override fun onClick(v: View) {
    @Suppress("UNCHECKED_CAST")
    val tag = v.getTag(R.id.material_drawer_item) as IDrawerItem<*>
    c_2.g(drawer, tag, v, true)
  }
}
