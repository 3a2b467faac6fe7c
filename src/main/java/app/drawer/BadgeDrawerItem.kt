/*
 * Defines a drawer row that shows a title, an icon and an optional badge, and that never becomes
 * selected. BaseDrawerItem does the shared selection, background and click setup in
 * super.bindView. This class then fills the generated binding's views from the resource ids it was
 * given.
 */
package app.drawer

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.DrawerItemBinding
import app.databinding2.DrawerItemBindingImpl
import com.eltavo.route_optimiser.R
import app.text.LabelFactory

class BadgeDrawerItem(
    @StringRes private val titleRes: Int,
    @DrawableRes private val iconRes: Int,
    @StringRes private val badgeTextRes: Int?,
    onClick: (() -> Unit)? = null
) : BaseDrawerItem<BadgeDrawerItem, BadgeDrawerItem.BadgeViewHolder>(
    onClick = onClick,
    dismissOnClick = false
) {

    /**
     * A non-selectable row never takes the selected background that BaseDrawerItem sets up for
     * selected items.
     */
    init {
        mSelectable = false
    }

    override fun getType() = R.id.material_drawer_item_primary

    override fun getLayoutRes() = R.layout.drawer_item

    override fun bindView(holder: BadgeViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.binding.apply {
            nameView.setText(titleRes)
            iconView.setImageResource(iconRes)

            // With a null badge the badge view is hidden and left untouched. Any properties set by
            // an earlier bind of a recycled view stay on it, but they are not visible.
            badge.setVisibility(if (badgeTextRes != null) View.VISIBLE else View.GONE)
            badgeTextRes?.let {
                badge.setProperties(LabelFactory.fromResource(it))
            }
        }
    }

    /**
     * The binding is built over an already-inflated view, with no component passed in.
     */
    override fun getViewHolder(view: View): BadgeViewHolder {
        return BadgeViewHolder(DrawerItemBindingImpl(null, view))
    }

    class BadgeViewHolder(val binding: DrawerItemBinding) : RecyclerView.ViewHolder(binding.root)
}
