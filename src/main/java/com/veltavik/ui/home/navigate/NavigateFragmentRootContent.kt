/*
 * Supplies the fragment's root Compose content as a callable object: a full-size BreakpointLayout
 * whose content slot is another fragment-bound callable, NavigateFragmentBreakpointContent.
 */
package com.veltavik.ui.home.navigate

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import com.veltavik.components.layouts.BreakpointLayout
import androidx.compose.ui.Modifier

/**
 * Root composable: full-size layout that picks a breakpoint and renders content for it.
 */
private class NavigateFragmentRootContent(private val fragment: NavigateFragment) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    BreakpointLayout(
      modifier = Modifier.fillMaxSize(),
      content = NavigateFragmentBreakpointContent(fragment),
    )
  }
}
