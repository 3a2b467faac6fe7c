/*
 * Holds the pair of text layouts the navigation footer switches between.
 */
package com.veltavik.ui.home.editroute.map.toolbars.navigation

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * The two text layouts of the navigation footer: [regular], and [smaller] once a text overflows.
 */
@Immutable
data class TextSpecs(
    val regular: TextSpec,
    val smaller: TextSpec,
) {
    /**
     * One layout, all immutable: a text style, a horizontal space in dp and a line limit.
     */
    @Immutable
    data class TextSpec(
        val textStyle: TextStyle,
        val horizontalSpace: Dp,
        val maxLines: Int,
    )
}
