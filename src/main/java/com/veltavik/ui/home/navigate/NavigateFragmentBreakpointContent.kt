/*
 * Wraps the fragment's Content as a composable function of a Breakpoint, so it can be passed where
 * such a lambda is expected.
 */
package com.veltavik.ui.home.navigate

import androidx.compose.runtime.Composable
import com.veltavik.components.layouts.Breakpoint

/**
 * Adapter handing the current breakpoint to the fragment's Content.
 */
internal class NavigateFragmentBreakpointContent(private val fragment: NavigateFragment) : @Composable (Breakpoint) -> Unit {
  @Composable
  override fun invoke(breakpoint: Breakpoint) {
    fragment.Content(breakpoint)
  }
}
