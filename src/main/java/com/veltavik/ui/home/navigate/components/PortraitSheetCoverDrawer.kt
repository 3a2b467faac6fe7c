package com.veltavik.ui.home.navigate.components

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

import com.veltavik.components.sheet.DraggableSheetPosition
import com.veltavik.components.sheet.progressBetween

import sheetswitcher.SheetSwitcherState

import theme.ScrimColor

// Draws a scrim over the content that grows as the sheet moves from default to expanded.
private fun PortraitSheetCoverDrawer(
    sheetSwitcherState: SheetSwitcherState,
): ContentDrawScope.() -> Unit = {
    drawContent()
    drawRect(
        color = ScrimColor,
        alpha = sheetSwitcherState.progress.progressBetween(
            DraggableSheetPosition.Default,
            DraggableSheetPosition.Expanded,
        )
    )
}
