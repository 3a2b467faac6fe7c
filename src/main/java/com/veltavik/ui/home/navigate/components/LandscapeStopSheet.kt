/*
 * Renders the landscape stop-details page through the caller's sheet content, using
 * LandscapeStopFullProgress as its progress along with the given state, and passing null for the
 * drag handle.
 */
package com.veltavik.ui.home.navigate.components

import androidx.compose.runtime.Composable

import com.veltavik.components.sheet.DraggableSheetState
import com.veltavik.ui.home.navigate.NavigationPage

@Composable
private fun LandscapeStopSheet(
    sheetContent: @Composable (NavigationPage.StopDetails, () -> Float, DraggableSheetState, DragHandle?) -> Unit,
    page: NavigationPage.StopDetails,
    state: DraggableSheetState,
) = sheetContent(page, LandscapeStopFullProgress, state, null)
