package com.veltavik.components.layouts

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min

/**
 * Compared against the smaller of maxWidth and maxHeight, so both sides must exceed 700dp.
 */
private val tabletThreshold = 700.dp

/**
 * The [Breakpoint] of the nearest enclosing [BreakpointLayout]; portrait outside of one.
 */
val LocalBreakpoint = staticCompositionLocalOf { Breakpoint.MobilePortrait }

/** Whether the space of the nearest enclosing [BreakpointLayout] is wider than it is tall. */
enum class BreakpointOrientation { Portrait, Landscape }

/** The [BreakpointOrientation] of the nearest enclosing [BreakpointLayout]; portrait outside of one. */
val LocalBreakpointOrientation = staticCompositionLocalOf { BreakpointOrientation.Portrait }

/**
 * Provides the [Breakpoint] matching the available size to its content.
 */
@Composable
fun BreakpointLayout(
  modifier: Modifier = Modifier,
  content: @Composable (Breakpoint) -> Unit,
) {
  BoxWithConstraints(
    modifier = modifier,
  ) {
    val breakpoint = when {
      // The shorter side decides whether the screen counts as a tablet.
      min(maxWidth, maxHeight) > tabletThreshold -> Breakpoint.Tablet
      // Only reached when the shorter side is at most 700dp; width equal to height falls through
      // to portrait.
      maxWidth > maxHeight -> Breakpoint.MobileLandscape
      else -> Breakpoint.MobilePortrait
    }

    // A tablet has either orientation, so it is read from the same sizes rather than the breakpoint.
    val orientation = if (maxWidth > maxHeight) BreakpointOrientation.Landscape else BreakpointOrientation.Portrait

    CompositionLocalProvider(
      LocalBreakpoint provides breakpoint,
      LocalBreakpointOrientation provides orientation,
    ) {
      content(breakpoint)
    }
  }
}
