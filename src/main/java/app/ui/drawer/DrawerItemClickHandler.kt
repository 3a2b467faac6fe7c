/*
 * On click, reads the IDrawerItem stored under a view's material_drawer_item tag and passes it
 * with the drawer, the view and true to c_2.g.
 */
package app.ui.drawer

import android.view.View
import com.mikepenz.materialdrawer.DrawerBuilder
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.eltavo.route_optimiser.R
import nj.c_2

/**
 * Handler for clicks on [IDrawerItem] views.
 */

class DrawerItemClickHandler(val drawer: DrawerBuilder) : View.OnClickListener {
  override fun onClick(v: View) {
    @Suppress("UNCHECKED_CAST")
    val tag = v.getTag(R.id.material_drawer_item) as IDrawerItem<*>
    c_2.g(drawer, tag, v, true)
  }
}
