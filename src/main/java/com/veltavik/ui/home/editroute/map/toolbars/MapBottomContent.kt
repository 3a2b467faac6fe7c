package com.veltavik.ui.home.editroute.map.toolbars

import androidx.compose.animation.expandVertically
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import app.navmap.NavigationState
import com.veltavik.components.animations.AnimatedVisibilityNotNull
import com.veltavik.components.layouts.Breakpoint
import com.veltavik.kit.compose.modifiers.padding

/**
 * Displays navigation-related content at the bottom of the map.
 *
 * Currently, it supports displaying a [InternalNavigationAlertBar] to
 * indicate state when navigation is active.
 *
 * @param visible Indicates whether the content should be displayed.
 * @param navigationState The current navigation state.
 * @param breakpoint The layout size defining which UI to show.
 * @param onWarningFinished Callback for when the warning is finished.
 * @param modifier The modifier for this composable.
 * @param contentPaddingProvider Provides additional content padding.
 */
@Composable
fun MapBottomContent(
  visible: Boolean,
  navigationState: NavigationState?,
  breakpoint: Breakpoint,
  onWarningFinished: () -> Unit,
  modifier: Modifier = Modifier,
  contentPaddingProvider: () -> PaddingValues,
) {
  val layoutDirection = LocalLayoutDirection.current
  val style =
    when (breakpoint) {
      // Only MobilePortrait uses the full-width Bar; every other breakpoint gets the Pill.
      Breakpoint.MobilePortrait -> AlertBarStyle.Bar
      else -> AlertBarStyle.Pill
    }

  Box(
    modifier = modifier.fillMaxWidth().padding {
      // Padding is read inside a lambda on each layout pass, so inset changes apply without
      // rebuilding this Box; top is always zero.
      contentPaddingProvider().let {
        PaddingValues(
          start = it.calculateStartPadding(layoutDirection),
          top = 0.dp,
          end = it.calculateEndPadding(layoutDirection),
          bottom = when(style) {
            // A floating pill keeps a 16.dp gap above the bottom inset; e.g. a 24.dp inset gives
            // 40.dp of bottom padding.
            AlertBarStyle.Pill -> 16.dp + it.calculateBottomPadding()
            AlertBarStyle.Bar -> 0.dp
          }
        )
      }
    },
    contentAlignment = Alignment.Center
  ) {
    // Hiding maps to a null target, so the bar animates out while still drawing the last non-null
    // state.
    AnimatedVisibilityNotNull(
      targetState = navigationState.takeIf { visible },
      enter = when (style) {
        // Clipping is off so the pill's scale animation is not cut off by the expanding bounds.
        AlertBarStyle.Pill -> expandVertically(clip = false) + scaleIn()
        AlertBarStyle.Bar -> expandVertically()
      },
      exit = when (style) {
        AlertBarStyle.Pill -> shrinkVertically(clip = false) + scaleOut()
        AlertBarStyle.Bar -> shrinkVertically()
      }
    ) { state ->
      InternalNavigationAlertBar(
        model = state,
        style = style,
        onWarningFinished = onWarningFinished,
        paddingProvider = {
          when (style) {
            // The Bar sits flush at the bottom with zero outer bottom padding, so the bottom inset
            // is handed to the bar itself and its background extends under it.
            AlertBarStyle.Bar ->
              PaddingValues(bottom = contentPaddingProvider().calculateBottomPadding())
            AlertBarStyle.Pill -> PaddingValues(0.dp)
          }
        }
      )
    }
  }
}
