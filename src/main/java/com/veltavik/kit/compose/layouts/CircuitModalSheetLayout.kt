/*
 * Wraps Material's modal bottom sheet with the kit's theme colors, a shape rounded only at the
 * top, no scrim, and padding that keeps it below the status bar. The sheet starts expanded by
 * default. When its state reports it is not visible, the optional dismiss callback runs, so
 * callers can drop the sheet from their own state.
 */
package com.veltavik.kit.compose.layouts

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.google.accompanist.insets.statusBarsPadding
import app.theme2.CircuitShapes

/**
 * A ModalBottomSheetLayout padded below the status bar that calls [onDismiss] once the sheet is hidden.
 */
@Composable
fun CircuitModalSheetLayout(
    modifier: Modifier = Modifier,
    state: ModalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Expanded,
    ),
    onDismiss: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The effect calls whichever onDismiss was passed most recently, even one supplied after the
    // effect started.
    val currentOnDismiss by rememberUpdatedState(onDismiss)
    if (!state.isVisible) {
        // The constant key runs this once per entry into the branch, so each hide after a show
        // fires onDismiss again. A state created as Hidden fires it at once.
        LaunchedEffect(false) { currentOnDismiss?.invoke() }
    }

    ModalBottomSheetLayout(
        sheetContent = content,
        modifier = modifier.statusBarsPadding(),
        sheetState = state,
        sheetShape = CircuitShapes.large.copy(bottomStart = CornerSize(0), bottomEnd = CornerSize(0)),
        sheetBackgroundColor = LocalCircuitColors.current.background.base.quaternary,
        sheetContentColor = LocalCircuitColors.current.foreground.base.primary,
        scrimColor = Color.Transparent,
    ) { }
}
