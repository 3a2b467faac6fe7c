package ui.drawer.item

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.recycler.RecyclerItem
import app.ui.drawer.DrawerItem
import app.ui.drawer.DrawerItemClickListener
import app.ui.drawer.DrawerState
import app.ui.drawer.ItemAdapter
import com.eltavo.route_optimiser.R

/**
 * abstract class to ease the creation of new `DrawerItems` <br></br>
 *
 * @see DrawerItem
 */
@Suppress("UNCHECKED_CAST")
abstract class AbstractDrawerItem<T, VH : ViewHolder> : DrawerItem<VH> {

  override var isSelected: Boolean = false

  /**
   * Stays -1 until set; items that keep -1 and share a class compare equal.
   */
  final override var identifier = -1L

  final override var isVisible = true

  final override var isExpanded = false

  var adapter: ItemAdapter? = null

  var onClickListener: DrawerState.DrawerItemFilter? = null

  var clickListener: DrawerItemClickListener? = null
  /**
   * Always empty in this class and never filled here.
   */
  final override val subItems = mutableListOf<RecyclerItem<*>>()

  final override val parent: DrawerItem<*>? = null

  final override fun createView(
    ctx: Context?,
    parent: ViewGroup?,
  ): View {
    // Binds with an empty payload list, so the item view gets the tag set in bindView.
    val viewHolder = newViewHolder(LayoutInflater.from(ctx).inflate(layoutRes, parent, false))
    bindView(viewHolder, mutableListOf())
    return viewHolder.itemView
  }

  override fun isEnabled() = true

  final override fun clearState() {}

  final override fun onViewRecycled(holder: VH) {
    holder.itemView.clearAnimation()
  }

  /**
   * helper method to get the new ViewHolder for a given View
   *
   * @param v the view which holds the views for the ViewHolder
   * @return a new ViewHolder of the type VH
   */
  abstract fun newViewHolder(v: View): VH

  /**
   * These lifecycle hooks are final no-ops and cannot be overridden.
   */
  final override fun onViewAttached(holder: VH) {}

  final override fun onViewDetached(holder: VH) {}

  final override fun onHolderReleased(holder: ViewHolder) {}

  /**
   * tags the item view of the viewHolder with this item
   *
   * @param holder   the viewHolder of this item
   */
  @CallSuper
  override fun bindView(holder: VH, payloads: MutableList<Any>) {
    // The tag lets code holding only the view find this item again; subclasses must call super to
    // keep it.
    holder.itemView.setTag(R.id.material_drawer_item, this)
  }

  /** creates the view holder by inflating [layoutRes] into the given parent.  */
  final override fun createViewHolder(parent: ViewGroup): VH {
    return newViewHolder(
      LayoutInflater.from(parent.context)
        .inflate(layoutRes, parent, false),
    )
  }

  /**
   * Hash and equality use only identifier and exact class, so mutable fields such as isSelected
   * never affect them.
   */
  final override fun hashCode() = identifier.hashCode()

  final override fun equals(other: Any?): Boolean {
    return if (this === other) {
      true
    } else if (other == null || javaClass != other.javaClass) {
      false
    } else identifier == (other as AbstractDrawerItem<*, *>).identifier
  }

  /**
   * forwards the click to the click listener, if one is set
   */
  fun notifyItemClick(drawerItem: DrawerItem<*>, view: View?) {
    // Does nothing while no clickListener is set.
    clickListener?.onItemClick(drawerItem, view)
  }
}
