/*
 * Builds a lambda that computes portrait sheet padding by adding a capped measured height as
 * bottom padding on top of contentPadding.
 */
package com.veltavik.ui.home.navigate.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import layout.plus

import sheetswitcher.SheetPadding

/**
 * Reads sizeState each time it is invoked and converts the pixel height to dp. For example,
 * maxHeight 800 and reservedHeight 200 cap a 700dp measurement at 600dp.
 */
private fun PortraitReservedHeight(
    density: Density,
    maxHeight: Float,
    reservedHeight: Float,
    contentPadding: PaddingValues,
    sizeState: MutableState<IntSize>,
): () -> SheetPadding = {
    val measuredHeight = with(density) { sizeState.value.height.toDp() }
    val maxReservableHeight = (maxHeight - reservedHeight).dp
    val reservedHeight =
        if (measuredHeight > maxReservableHeight) maxReservableHeight else measuredHeight

    SheetPadding.Fixed(contentPadding + PaddingValues(bottom = reservedHeight))
}
