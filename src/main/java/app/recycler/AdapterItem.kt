/*
 * Lets an adapter group its items by the integer type each one reports.
 */
package app.recycler

import androidx.recyclerview.widget.RecyclerView

/**
 * An item shown by a list adapter; items of one [type] share a view holder layout.
 */
interface AdapterItem<VH : RecyclerView.ViewHolder> {
  val type: Int
}
