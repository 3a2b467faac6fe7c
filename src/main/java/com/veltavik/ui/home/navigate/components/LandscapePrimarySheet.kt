/*
 * Renders the landscape primary page through the caller's sheet content, passing the constant
 * progress from LandscapePrimaryFullProgress, the given state, and a null drag handle.
 */
package com.veltavik.ui.home.navigate.components

import androidx.compose.runtime.Composable

import com.veltavik.components.sheet.DraggableSheetState
import com.veltavik.ui.home.navigate.NavigationPage

@Composable
internal fun LandscapePrimarySheet(
    sheetContent: @Composable (NavigationPage.Primary, () -> Float, DraggableSheetState, DragHandle?) -> Unit,
    page: NavigationPage.Primary,
    state: DraggableSheetState,
) = sheetContent(page, LandscapePrimaryFullProgress, state, null)
