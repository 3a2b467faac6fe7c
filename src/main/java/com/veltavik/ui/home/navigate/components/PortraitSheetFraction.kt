/*
 * Builds a lambda that returns one minus the switcher's progress between Default and Expanded,
 * read fresh on each call, so it moves opposite to that progress.
 */
package com.veltavik.ui.home.navigate.components

import com.veltavik.components.sheet.DraggableSheetPosition
import com.veltavik.components.sheet.progressBetween

import sheetswitcher.SheetSwitcherState

private fun PortraitSheetFraction(
    sheetSwitcherState: SheetSwitcherState
): () -> Float =
    {
        1 - sheetSwitcherState.progress.progressBetween(
            DraggableSheetPosition.Default,
            DraggableSheetPosition.Expanded,
        )
    }
