/*
 * Draws the field title as one line of title3 text, aligned by baseline within the given row
 * scope.
 */
package com.veltavik.components.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import style.GeneralFieldStyle
import com.veltavik.kit.compose.theme.AppTheme

@Composable
internal fun GeneralFieldTitleContent(
    color: Color?,
    style: GeneralFieldStyle,
    scope: RowScope,
    title: String
) {
    Text(
        modifier = with(scope) { Modifier.alignByBaseline() },
        color = color ?: style.normalColor,
        style = AppTheme.typography.text.title3,
        text = title,
        maxLines = 1,
    )
}
