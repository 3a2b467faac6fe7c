package app.ui.mapcontent

/**
 * Options for the sheet shown over the map.
 */
internal data class SheetOptions(
  val dragEnabled: Boolean
)
