/*
 * Defines a drawer row that holds a single button for starting a new route. The base gets no click
 * callback, so the drawer library handles no click on the row itself. bindView disables the row's
 * own clicks, and only the button runs onNewRouteClick.
 */
package app.drawer

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ButtonBinding
import app.databinding2.ButtonBindingImpl
import com.eltavo.route_optimiser.R

class RouteDialog(

    private val onNewRouteClick: (() -> Unit)?
) : BaseDrawerItem<RouteDialog, RouteDialog.NewRouteViewHolder>(
    null, true
) {

    /**
     * The layout id also serves as the item type, which keeps this row's type apart from the ids
     * used by the other rows.
     */
    override fun getType() = R.layout.drawer_item_new_route

    override fun getLayoutRes(): Int = R.layout.drawer_item_new_route

    override fun bindView(holder: NewRouteViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)

        with(holder.binding) {
            // The row root gets its listener cleared and is made non-clickable on each bind, so
            // taps on the row outside the button do nothing.
            root.setOnClickListener(null)
            root.isClickable = false

            button.setOnClickListener { onNewRouteClick?.invoke() }
        }
    }

    override fun getViewHolder(view: View): NewRouteViewHolder {
        return NewRouteViewHolder(ButtonBindingImpl(null, view))
    }

    class NewRouteViewHolder(val binding: ButtonBinding) : RecyclerView.ViewHolder(binding.root)
}
