package com.veltavik.ui.home.navigate

/**
 * The priority when scrolling to the stop.
 */
enum class ScrollToStopPositionPriority {
    /**
     * The default scroll to the item.
     */
    Default,
    
    /**
     * A high priority request to scroll to the stop position.
     */
    High
}
