/*
 * Picks an alert dialog arrangement from the current breakpoint and styles the dialog's title and
 * body text. CircuitAlertDialogLayout reads LocalBreakpoint inside BreakpointLayout and passes its
 * arguments on to a landscape or portrait layout.
 */
package com.veltavik.components.dialog.alert

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.veltavik.components.layouts.BreakpointLayout
import com.veltavik.components.layouts.LocalBreakpoint
import scope.AlertDialogScope

@Composable
fun CircuitAlertDialogLayout(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
    scopedContent: @Composable AlertDialogScope.() -> Unit
) {
    BreakpointLayout {
        // The current breakpoint decides between the landscape and the portrait arrangement
        val breakpoint = LocalBreakpoint.current
        if (breakpoint.isLandscape) {
            // Both branches receive the same three arguments in the same order, with scopedContent
            // first.
            CircuitAlertDialogLandscapeLayout(scopedContent, modifier, content)
        } else {
            CircuitAlertDialogPortraitLayout(scopedContent, modifier, content)
        }
    }
}

@Composable
fun CircuitAlertDialogText(
    title: @Composable () -> Unit,
    text: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier) {
        // Each slot gets its own theme style, titleLarge for the title and bodyMedium for the
        // text, which Text calls inside the slot pick up.
        ProvideTextStyle(MaterialTheme.typography.titleLarge) {
            title()
        }
        ProvideTextStyle(MaterialTheme.typography.bodyMedium) {
            text()
        }
    }
}
