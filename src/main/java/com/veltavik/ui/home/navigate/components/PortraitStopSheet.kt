/*
 * Renders the portrait stop-details page through the caller's sheet content, forwarding the
 * caller's progress lambda and sheet state and requesting a top drag handle, as
 * PortraitPrimarySheet does.
 */
package com.veltavik.ui.home.navigate.components

import androidx.compose.runtime.Composable

import com.veltavik.components.sheet.DraggableSheetState
import com.veltavik.ui.home.navigate.NavigationPage

@Composable
private fun PortraitStopSheet(
    sheetContent: @Composable (NavigationPage.StopDetails, () -> Float, DraggableSheetState, DragHandle?) -> Unit,
    page: NavigationPage.StopDetails,
    progress: () -> Float,
    sheetState: DraggableSheetState,
) = sheetContent(page, progress, sheetState, DragHandle.Top)
