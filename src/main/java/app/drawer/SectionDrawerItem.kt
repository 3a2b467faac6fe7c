/*
 * Keeps the library's section header as is and swaps only its layout.
 */
package app.drawer

import androidx.annotation.LayoutRes
import com.eltavo.route_optimiser.R

class SectionDrawerItem : com.mikepenz.materialdrawer.model.SectionDrawerItem() {
    @LayoutRes
    override fun getLayoutRes() = R.layout.drawer_section
}
