/*
 * Five map modes, each a data class carrying its own selected flag. Two modes are equal only when
 * both their kind and their flag match.
 */
package com.veltavik.ui.home.editroute.map

/**
 * What the map-mode toggle of the map controls shows: the route's outline, its stop pins (shown or
 * hidden), the navigation view or the driver's location, each selected or not.
 */
sealed class MapMode {
  /**
   * This is protected so that only the subclasses' constructors supply it; code outside the
   * hierarchy reads it through isSelected.
   */
  protected abstract val selected: Boolean

  fun isSelected(): Boolean = selected

  data class Outline(override val selected: Boolean) : MapMode()

  data class PinsHidden(override val selected: Boolean) : MapMode()

  data class PinsShown(override val selected: Boolean) : MapMode()

  data class Navigate(override val selected: Boolean) : MapMode()

  data class MyLocation(override val selected: Boolean) : MapMode()
}
