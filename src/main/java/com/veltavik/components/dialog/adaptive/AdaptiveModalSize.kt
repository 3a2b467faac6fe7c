package com.veltavik.components.dialog.adaptive

/**
 * The width class of an adaptive modal, mapped to a sheet or dialog box width by the layout.
 */
enum class AdaptiveModalSize { Small, Medium, Large }
