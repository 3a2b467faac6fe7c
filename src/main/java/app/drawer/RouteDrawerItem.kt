/*
 * Defines a selectable drawer row for one route, with a title, an optional subtitle and a "more"
 * icon. The base item supplies the selection background and a click listener that lets the drawer
 * close. bindView picks text appearance and colours from isSelected. It then wires the icon to
 * build a popup menu from the actions map at click time, so actions added after binding still
 * appear.
 */
package app.drawer

import android.view.View
import android.widget.ImageView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.DateItemBinding
import app.databinding2.DateItemBindingImpl
import com.veltavik.kit.ui.extensions.resolveAttributeData
import com.veltavik.kit.ui.utils.MenuHolder
import com.eltavo.route_optimiser.R

class RouteDrawerItem(
    private val subtitle: String?,
    private val title: String,
    onClick: (() -> Unit)? = null
) : BaseDrawerItem<RouteDrawerItem, RouteDrawerItem.RouteViewHolder>(
    onClick = onClick,
    dismissOnClick = true
) {

    init {
        mSelectable = true
    }

    /**
     * Keys are string resource ids used as menu titles, and values are their callbacks. Insertion
     * order is menu order. Putting a key again replaces its callback but keeps its first position.
     */
    val actions = LinkedHashMap<Int, () -> Unit>()

    override fun getType() = R.id.material_drawer_item

    override fun getLayoutRes() = R.layout.drawer_item_route

    override fun bindView(holder: RouteViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)

        with(holder.binding) {
            val ctx = holder.itemView.context

            // This colour is used for the subtitle and the more icon: muted when the row is not
            // selected, brand-neutral when it is.
            val noSelectedTextColor = if (!isSelected) {
                ctx.resolveAttributeData(R.attr.fgDefaultMuted)
            } else {
                ctx.resolveAttributeData(R.attr.fgBrandNeutral)
            }

            val selectedTextColor = if (isSelected) {
                ctx.resolveAttributeData(com.appsflyer.R.attr.colorPrimary)
            } else {
                ctx.resolveAttributeData(android.R.attr.textColorPrimary)
            }

            val textAppearance = if (isSelected) {
                R.style.TextAppearance_DrawerItem_Selected
            } else {
                R.style.TextAppearance_DrawerItem_Normal
            }
            // The text appearance is applied before setTextColor below. A colour in the style
            // would otherwise replace the chosen title colour.
            TextViewCompat.setTextAppearance(nameView, textAppearance)
            TextViewCompat.setTextAppearance(nameView, textAppearance)

            dateView.apply {
                text = subtitle
            }
            nameView.apply {
                text = title
                setTextColor(selectedTextColor)
            }

            holder.moreIcon.apply {
                setColorFilter(noSelectedTextColor)
            }
            dateView.setTextColor(noSelectedTextColor)

            // A new listener is attached on each bind, replacing any left by a recycled holder.
            // The more icon opens a menu of this route's actions, in the order they were added.
            holder.moreIcon.setOnClickListener { view ->
                val menuHolder = MenuHolder(view)
                for ((titleRes, callback) in actions) {
                    // Each menu item gets a freshly generated view id, which is the key its
                    // callback is stored under in menuHolder.actions.
                    val item = menuHolder.menu.menu.add(0, View.generateViewId(), 0, titleRes)
                    menuHolder.actions[item.itemId] = callback
                }
                menuHolder.menu.show()
            }
        }
    }

    override fun getViewHolder(view: View): RouteViewHolder {
        return RouteViewHolder(DateItemBindingImpl(null, view))
    }

    class RouteViewHolder(val binding: DateItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Exposes the binding's icon view under the name the bind code uses.
         */
        val moreIcon: ImageView = binding.icon
    }
}
