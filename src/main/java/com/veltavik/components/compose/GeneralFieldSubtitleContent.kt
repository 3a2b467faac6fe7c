/*
 * Chooses what appears next to the field title from the subtitle's kind: a one-line subscribe
 * text, a ticking clock, or nothing. The RowScope parameter is used for baseline alignment when
 * the subtitle sits in a row.
 */
package com.veltavik.components.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import style.GeneralFieldStyle
import com.veltavik.kit.compose.theme.AppTheme

@Composable
internal fun GeneralFieldSubtitleContent(
    subtitle: ButtonStyle?,
    style: GeneralFieldStyle,
    scope: RowScope,
) {
    when (subtitle) {
        is ButtonStyle.SubscribeFooter -> {
            // A null title becomes an empty string, and long text is cut to one line with an
            // ellipsis.
            Text(
                text = subtitle.title().orEmpty(),
                modifier = if (subtitle.shouldUseColumn()) {
                    // In the stacked layout there is no row baseline to align with, so a plain
                    // modifier and the smaller footnote style are used.
                    Modifier
                } else {
                    with(scope) { Modifier.alignByBaseline() }
                },
                color = style.inactiveColor,
                style = if (subtitle.shouldUseColumn()) {
                    AppTheme.typography.text.footnote
                } else {
                    AppTheme.typography.text.title3
                },
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }

        // The loading footer always shows the clock in the disabled color, aligned by baseline.
        ButtonStyle.LoadingFooter -> {
            ClockText(
                color = AppTheme.colors.typography.primary.disabled,
                style = AppTheme.typography.text.title3,
                modifier = with(scope) { Modifier.alignByBaseline() }
            )
        }

        else -> {}
    }
}
