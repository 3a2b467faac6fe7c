package com.veltavik.components.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.veltavik.components.layouts.Breakpoint
import com.veltavik.components.layouts.BreakpointLayout
import com.veltavik.components.layouts.LocalBreakpoint
import com.veltavik.kit.compose.base.CircuitCard
import com.veltavik.components.dialog.AppDimensions

@Composable
internal fun CircuitDialogBoxLayout(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    size: DialogBoxSize = DialogBoxSize.Medium,
    content: @Composable () -> Unit
) {
    BreakpointLayout {
        // Remembered so the same interaction source survives recomposition of the clickable
        // background.
        val interactionSource = remember { MutableInteractionSource() }
        // Small is the fallback for any size other than Medium or Large; on mobile portrait the
        // size argument is ignored.
        val maxWidth = when {
            // Mobile portrait gets content fill limited only by prescribed padding
            LocalBreakpoint.current == Breakpoint.MobilePortrait -> Dp.Unspecified

            size == DialogBoxSize.Medium -> AppDimensions.mediumDialogWidth

            size == DialogBoxSize.Large -> AppDimensions.largeDialogWidth

            else -> AppDimensions.smallDialogWidth
        }

        // The background fills the screen and dismisses on any tap, with no ripple because
        // indication is null.
        Box(
            modifier = modifier
                .fillMaxSize()
                .systemBarsPadding() // Prevents the dialog from being drawn behind the status bar
                .imePadding() // Adds padding when the keyboard is open to prevent the dialog from being overlapped
                .clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) { onDismiss() }
                .padding(16.dp), // provides some general margins from the edges of the screen
            contentAlignment = Alignment.Center
        ) {
            // Width cap comes from the breakpoint and size, height is always capped by
            // dialogMaxHeight, so long content stays within the screen.
            CircuitCard(
                modifier = Modifier
                    .sizeIn(
                        maxWidth = maxWidth,
                        maxHeight = AppDimensions.dialogMaxHeight
                    )
                    // Swallows taps on the card so they don't reach the dismissing background
                    .pointerInput(Unit) { detectTapGestures() },
                shape = androidx.compose.foundation.shape.RoundedCornerShape(20.dp)
            ) {
                // Content is drawn inside the card, so its taps never reach the dismissing
                // background.
                content()
            }
        }
    }
}
