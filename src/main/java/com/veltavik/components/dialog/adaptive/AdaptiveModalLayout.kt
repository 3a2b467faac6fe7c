package com.veltavik.components.dialog.adaptive

import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.viewinterop.AndroidView
import com.veltavik.components.dialog.CircuitDialogBoxLayout
import com.veltavik.components.dialog.DialogBoxSize
import com.veltavik.components.layouts.Breakpoint
import com.veltavik.components.layouts.BreakpointLayout
import com.veltavik.components.layouts.LocalBreakpoint
import com.veltavik.kit.compose.base.CircuitSurface
import com.veltavik.kit.compose.layouts.CircuitModalSheetLayout
import com.veltavik.kit.ui.extensions.applyLightStatusBar
import com.veltavik.components.dialog.AppDimensions
import com.veltavik.kit.compose.theme.AppTheme

/**
 * An adaptive modal layout that displays content based on the current [Breakpoint].
 *
 * The [presenter] decides, for the current [Breakpoint], whether the content is shown in a
 * bottom sheet, a dialog box or a fullscreen surface.
 *
 * Outside of Mobile Portrait, a bottom sheet's width is limited according to its size.
 *
 * @param onDismiss The callback to be invoked when the modal is dismissed.
 * @param modifier The [Modifier] to be applied to the modal.
 * @param presenter The [AdaptiveModalPresenter] to be used for presenting content.
 * [AdaptivePresentation.DialogBox], [AdaptivePresentation.BottomSheet] or [AdaptivePresentation.Fullscreen].
 * @param content The composable content to be displayed inside the modal.
 */
@Composable
fun AdaptiveModalLayout(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    presenter: AdaptiveModalPresenter = AdaptiveModalPresenter.AdaptiveDialogDefaults.defaultPresenter(),
    content: @Composable (AdaptivePresentation) -> Unit,
) {
    BreakpointLayout(modifier) {
        val breakpoint = LocalBreakpoint.current
        when (
            val presentation = when (breakpoint) {
                Breakpoint.MobileLandscape -> presenter.mobileLandscape
                Breakpoint.MobilePortrait -> presenter.mobilePortrait
                Breakpoint.Tablet -> presenter.tablet
            }
        ) {
            is AdaptivePresentation.BottomSheet -> {
                // The sheet opens Expanded with half-expanded skipped, so it has only two states,
                // shown and hidden, and confirmValueChange can veto the move to hidden.
                CircuitModalSheetLayout(
                    modifier = Modifier
                        // Keep the sheet clear of horizontal navigation bars.
                        .windowInsetsPadding(WindowInsets.navigationBars.only(sides = WindowInsetsSides.Horizontal))
                        .let { modifier ->
                            if (breakpoint == Breakpoint.MobilePortrait) {
                                // On Mobile Portrait the width is left uncapped, so fillMaxWidth
                                // spans the full screen minus the horizontal navigation bar
                                // insets.
                                modifier
                            } else {
                                val maxWidth = when (presentation.size) {
                                    AdaptiveModalSize.Small -> AppDimensions.sheetWidthSmall
                                    AdaptiveModalSize.Medium -> AppDimensions.sheetWidthMedium
                                    AdaptiveModalSize.Large -> AppDimensions.sheetWidthLarge
                                }
                                // requiredWidthIn caps the width before the later fillMaxWidth, so
                                // the sheet fills the screen up to this size-based limit and no
                                // wider.
                                modifier.requiredWidthIn(max = maxWidth)
                            }
                        }
                        .fillMaxWidth(),
                    state = rememberModalBottomSheetState(
                        initialValue = ModalBottomSheetValue.Expanded,
                        confirmValueChange = presentation.confirmValueChange,
                        skipHalfExpanded = true
                    ),
                    onDismiss = onDismiss,
                ) {
                    // Without this blocker, a scroll that reaches the end of the content would
                    // carry on into the sheet and drag it toward dismissal; with it, only gestures
                    // on the sheet itself move the sheet.
                    val nestedScrollConnection =
                        NestedScrollBlocker() // Prevent scroll gestures to propagate to the sheet.
                    Box(
                        modifier = Modifier.nestedScroll(connection = nestedScrollConnection),
                    ) {
                        content(presentation)
                    }
                }
            }

            is AdaptivePresentation.DialogBox -> {
                CircuitDialogBoxLayout(
                    onDismiss = onDismiss,
                    size = when (presentation.size) {
                        AdaptiveModalSize.Small -> DialogBoxSize.Small
                        AdaptiveModalSize.Medium -> DialogBoxSize.Medium
                        AdaptiveModalSize.Large -> DialogBoxSize.Large
                    },
                ) {
                    content(presentation)
                }
            }

            is AdaptivePresentation.Fullscreen -> {
                CircuitSurface {
                    // A fullscreen surface covers the status bar area, so its icons must contrast
                    // with this surface rather than with the screen underneath.
                    LightStatusBarSetterView() // Set status bar appearance according to current theme
                    content(presentation)
                }
            }
        }
    }
}

/**
 * Sets light or dark status bar icons from a Boolean, defaulting to whether the current theme is
 * light.
 */
@Composable
fun LightStatusBarSetterView(
    lightStatusBar: Boolean = AppTheme.colors.isLight,
) {
    // The plain View only serves as a handle on the window, and update runs again whenever
    // lightStatusBar changes, so the status bar follows theme switches while the fullscreen
    // surface is shown.
    AndroidView(
        factory = { context -> View(context) },
        update = { view -> view.applyLightStatusBar(lightStatusBar) },
    )
}
