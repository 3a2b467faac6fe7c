package com.veltavik.components.dialog

/**
 * The width class of a dialog box; small boxes keep their content's width.
 */
enum class DialogBoxSize { Small, Medium, Large }
