/*
 * getTypes maps each view type number to one sample item.
 */
package app.recycler

import android.util.SparseArray

/**
 * Manages the items of a list adapter and keeps one sample item for each registered view type.
 */
interface ItemManager<Item> {
  fun getTypes(): SparseArray<Item>
}
