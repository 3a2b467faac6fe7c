/*
 * Renders the portrait primary page through the caller's sheet content, forwarding the caller's
 * own progress lambda and sheet state, and requesting a top drag handle.
 */
package com.veltavik.ui.home.navigate.components

import androidx.compose.runtime.Composable

import com.veltavik.components.sheet.DraggableSheetState
import com.veltavik.ui.home.navigate.NavigationPage

@Composable
internal fun PortraitPrimarySheet(
    sheetContent: @Composable (NavigationPage.Primary, () -> Float, DraggableSheetState, DragHandle?) -> Unit,
    page: NavigationPage.Primary,
    progress: () -> Float,
    sheetState: DraggableSheetState,
) = sheetContent(page, progress, sheetState, DragHandle.Top)
