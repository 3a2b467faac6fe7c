/*
 * Wraps the drawer footer as a composable function object. It stores onClick before modifier but
 * passes them in DrawerFooter's order.
 */
package com.veltavik.ui.home.drawer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Composable lambda that forwards the captured modifier and click handler to DrawerFooter.
 */
internal class DrawerFooterViewContent(
    private val onClick: () -> Unit,
    private val modifier: Modifier
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DrawerFooter(modifier, onClick)
    }
}
