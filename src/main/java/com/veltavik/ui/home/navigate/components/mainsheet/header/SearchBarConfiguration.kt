package com.veltavik.ui.home.navigate.components.mainsheet.header

/**
 * The different modes the sheet header search bar will assume.
 *
 * [Searching] is used while the search page is open.
 *
 * [Expanded] and [Collapsed] follow the sheet position and whether its list is scrolled.
 */
enum class SearchBarConfiguration {
    /**
     * Takes precedence over the sheet position.
     */
    Searching,
    Expanded,
    /**
     * Used at the default position with stops, or when an expanded sheet is scrolled.
     */
    Collapsed,
}
