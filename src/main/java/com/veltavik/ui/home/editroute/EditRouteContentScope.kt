/*
 * Composable callable that renders the fragment's Content for the breakpoint it was built with,
 * using the fragment as receiver.
 */
package com.veltavik.ui.home.editroute

import androidx.compose.runtime.Composable
import com.veltavik.components.layouts.Breakpoint

class EditRouteContentScope(
    private val fragment: EditRouteFragment,
    private val breakpoint: Breakpoint,
) {
    @Composable
    operator fun invoke() = with(fragment) { Content(breakpoint) }
}
