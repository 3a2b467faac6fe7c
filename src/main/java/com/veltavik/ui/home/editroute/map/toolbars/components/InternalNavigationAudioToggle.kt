/*
 * Draws a map toolbar control that picks one of three navigation audio modes. Collapsed, it shows
 * only the current mode's icon. Tapping the row expands it to show all three, and picking one
 * reports the mode through the callback and collapses it again. While expanded, DummyPopup lays an
 * invisible popup over an anchored area. The popup's dismiss request collapses the control, and
 * touches inside it are passed on to the host view.
 */
package com.veltavik.ui.home.editroute.map.toolbars.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import app.ui.popup.AnchorPositionProvider
import com.veltavik.ui.home.editroute.internalnavigation.InternalNavigationAudioState
import com.eltavo.route_optimiser.R
import com.veltavik.kit.compose.theme.AppTheme

@Composable
fun InternalNavigationAudioToggle(
    audioMode: InternalNavigationAudioState,
    onAudioModeChange: (InternalNavigationAudioState) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Remembered flag that drives both the icon visibility and the popup; it is not reset when
    // audioMode changes from outside.
    val extended = remember { mutableStateOf(false) }
    // This list order sets the left-to-right order of the icons when the control is expanded.
    val options = listOf(
        InternalNavigationAudioState.Silent,
        InternalNavigationAudioState.ImportantOnly,
        InternalNavigationAudioState.All
    )

    MapActionCard(
        modifier = modifier,
    ) {
        // A tap on the row only ever sets extended to true; only an option's onClick or the
        // popup's dismiss sets it back to false.
        Row(
            modifier = Modifier.clickable { extended.value = true },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            for (option in options) {
                // Keying by mode ties each AnimatedVisibility to its option rather than to its
                // loop position.
                key(option) {
                    // With audioMode ImportantOnly and the control collapsed, only the middle icon
                    // is visible; once expanded, all three animate in.
                    AnimatedVisibility(visible = extended.value || option == audioMode) {
                        // When collapsed, no icon is clickable, so the tap reaches the row and
                        // expands it. The current mode is tinted as selected only while expanded.
                        AudioOption(
                            selected = option == audioMode && extended.value,
                            clickable = extended.value,
                            mode = option,
                            onClick = {
                                onAudioModeChange(option)
                                extended.value = false
                            },
                            large = enabled,
                        )
                    }
                }
            }
        }
        // The popup exists only while expanded; dismissing it collapses the control without
        // changing the mode.
        if (extended.value) {
            DummyPopup {
                extended.value = false
            }
        }
    }
}

@Composable
fun AudioOption(
    selected: Boolean,
    clickable: Boolean,
    mode: InternalNavigationAudioState,
    onClick: () -> Unit,
    large: Boolean,
    modifier: Modifier = Modifier
) {
    // The click modifier comes before size, so the touch target is the whole 64 or 48 dp box, not
    // just the icon.
    Box(
        modifier = modifier
            .then(
                if (clickable)
                    Modifier.clickable(
                        role = Role.RadioButton,
                        onClick = onClick
                    )
                else
                    Modifier
            )
            .size(if (large) 64.dp else 48.dp),
        contentAlignment = Alignment.Center
    ) {
        // Used as an expression, this when must cover every audio state, so adding a state needs a
        // new icon branch here.
        val painter = when (mode) {
            InternalNavigationAudioState.All -> painterResource(R.drawable.volume_up)
            InternalNavigationAudioState.Silent -> painterResource(R.drawable.volume_off)
            InternalNavigationAudioState.ImportantOnly -> painterResource(R.drawable.volume_important)
        }
        Icon(
            painter,
            null,
            modifier = Modifier.size(if (large) 48.dp else 24.dp),
            tint = if (selected)
                AppTheme.colors.foreground.accent.emphasis
            else
                AppTheme.colors.content.secondary.main
        )
    }
}

/**
 * An invisible popup over the anchored area that forwards its touch events to the host view.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun DummyPopup(onDismiss: () -> Unit) {
    val container = LocalView.current
    // Starts as IntRect.Zero and is handed to AnchorPositionProvider; the layout below reads it on
    // every measure, so a zero rect gives a 0×0 spacer.
    val location = remember { mutableStateOf<IntRect?>(IntRect.Zero) }
    Popup(
        popupPositionProvider = AnchorPositionProvider(location),
        onDismissRequest = onDismiss,
    ) {
        // The event is shifted by the rect's top-left before it is forwarded. For example, a touch
        // at (10, 5) inside a rect at (100, 200) reaches the host at (110, 205).
        Spacer(
            modifier = Modifier
                .pointerInteropFilter { event ->
                    event.offsetLocation(
                        location.value!!.topLeft.x.toFloat(),
                        location.value!!.topLeft.y.toFloat(),
                    )
                    // Returns the host view's dispatch result, so the popup consumes only touches
                    // that the host handled.
                    container.dispatchTouchEvent(event)
                }
                .layout { measurable, _ ->
                    val placeable = measurable.measure(
                        Constraints.fixed(
                            width = location.value!!.width, height = location.value!!.height
                        )
                    )
                    // Fixed constraints ignore the incoming ones, so the spacer is exactly the
                    // size of the stored rect.
                    layout(width = placeable.width, height = placeable.height) {
                        placeable.place(0, 0)
                    }
                }
        )
    }
}
