package app.drawer

import androidx.annotation.LayoutRes
import com.eltavo.route_optimiser.R

class SectionDrawerItem : oh.b_2() {
    /**
     * Layout used for drawer section headers.
     */
    @LayoutRes
    override fun k() = R.layout.drawer_section
}
