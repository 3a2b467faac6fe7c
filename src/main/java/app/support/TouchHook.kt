package app.support

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.recycler.AdapterItem
import app.recycler.ItemManager

/**
 * TouchHook is an item hook which exposes a callback when the user touches an item.
 *
 * @param Item The type of item handled by this hook.
 */
abstract class TouchHook<Item : AdapterItem<out RecyclerView.ViewHolder>> : ItemListener<Item> {

    /**
     * Called when the user touches an item.
     *
     * @param view The view affected by touch.
     * @param event Details about the event.
     * @param position The adapter position for this item.
     * @param itemAdapter Adapter that manages a set of items attached to this listener.
     * @param adapterItem The item which just got touched.
     * @return true if the listener has consumed the event, false otherwise.
     */
    abstract fun onTouch(view: View, event: MotionEvent, position: Int, itemAdapter: ItemManager<Item>, adapterItem: Item): Boolean

    /**
     * Does nothing when a view holder is attached.
     *
     * @param viewHolder The newly attached view holder.
     */
    final override fun onViewAttached(viewHolder: RecyclerView.ViewHolder) = Unit

    /**
     * Does nothing when a view holder is detached.
     *
     * @param viewHolder The outgoing view holder.
     */
    final override fun onViewDetached(viewHolder: RecyclerView.ViewHolder) = Unit
}
