package app.drawer

import android.view.View
import android.widget.ImageView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.DateItemBinding
import app.ui.ClickHandler
import com.veltavik.kit.ui.extensions.resolveAttributeData
import com.eltavo.route_optimiser.R

class RouteDrawerItem(
    private val subtitle: String?,
    private val title: String,
    onClick: (() -> Unit)? = null
) : BaseDrawerItem<RouteDrawerItem, RouteDrawerItem.RouteViewHolder>(
    onClick = onClick,
    dismissOnClick = true
) {

    /**
     * dismissOnClick is true, so a route click closes the drawer.
     */
    init {
        c = true
    }

    /**
     * LinkedHashMap keeps entries in insertion order.
     */
    val actions = LinkedHashMap<Int, () -> Unit>()

    override fun getType() = R.id.material_drawer_item

    override fun k() = R.layout.drawer_item_route

    override fun o(holder: RouteViewHolder, payloads: List<Any>) {
        super.o(holder, payloads)

        with(holder.binding) {
            val ctx = holder.itemView.context

            // The subtitle and the more icon share this color. Only the title uses
            // selectedTextColor.
            val noSelectedTextColor = if (!b) {
                ctx.resolveAttributeData(R.attr.fgDefaultMuted)
            } else {
                ctx.resolveAttributeData(R.attr.fgBrandNeutral)
            }

            val selectedTextColor = if (b) {
                ctx.resolveAttributeData(com.appsflyer.R.attr.colorPrimary)
            } else {
                ctx.resolveAttributeData(android.R.attr.textColorPrimary)
            }

            val textAppearance = if (b) {
                R.style.TextAppearance_DrawerItem_Selected
            } else {
                R.style.TextAppearance_DrawerItem_Normal
            }
            // The text appearance is applied before setTextColor. Any color it defines would
            // otherwise replace the one set below.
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
            holder.moreIcon.setOnClickListener(ClickHandler(this@RouteDrawerItem, 1))
        }
    }

    override fun r(view: View): RecyclerView.ViewHolder {
        return RouteViewHolder(DateItemBinding.bind(view))
    }

    class RouteViewHolder(val binding: DateItemBinding) : RecyclerView.ViewHolder(binding.root) {

        val moreIcon: ImageView = binding.materialDrawerMore
    }
}
