/*
 * Callers mark which adapter position is selected through setSelectedPosition.
 */
package app.recycler

/**
 * An adapter that keeps one selected position.
 */
interface SelectableAdapter<Item> {
  fun setSelectedPosition(position: Int)
}
