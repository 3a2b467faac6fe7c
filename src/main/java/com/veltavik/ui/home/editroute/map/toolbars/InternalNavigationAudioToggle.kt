/*
 * A compact map toolbar control for choosing one of three navigation audio modes. Collapsed, the
 * card shows only the current mode's icon, and clicking the row sets a local expanded flag.
 * Expanding animates all three options in and makes each one clickable. Picking an option reports
 * it through the callback and collapses the row. The caller owns the selected mode, and only the
 * expanded flag lives here. While expanded, an invisible popup over the card lets outside taps
 * dismiss the row.
 */
package com.veltavik.ui.home.editroute.map.toolbars

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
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
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.veltavik.ui.home.editroute.internalnavigation.InternalNavigationAudioState
import com.eltavo.route_optimiser.R
import app.ui.popup.AnchorPositionProvider

@Composable
fun InternalNavigationAudioToggle(
    audioMode: InternalNavigationAudioState,
    onAudioModeChange: (InternalNavigationAudioState) -> Unit,
    modifier: Modifier = Modifier,
) {
    // This flag is local UI state only, so it returns to collapsed whenever this composable leaves
    // composition.
    var isExpanded by remember { mutableStateOf(false) }
    // The order of this list fixes the left-to-right order of the icons in the expanded row.
    val options = listOf(
        InternalNavigationAudioState.Silent,
        InternalNavigationAudioState.ImportantOnly,
        InternalNavigationAudioState.All,
    )

    MapActionCard(
        modifier = modifier,
    ) {
        Row(
            modifier = Modifier.clickable { isExpanded = true },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            options.forEach { option ->
                key(option) {
                    // When collapsed, only the current mode stays visible; for example, audioMode
                    // = All with isExpanded false hides Silent and ImportantOnly.
                    val currentlyExpanded = isExpanded || option == audioMode
                    AnimatedVisibility(visible = currentlyExpanded) {
                        // The primary tint appears only while expanded, so the lone collapsed icon
                        // is drawn with the secondary tint.
                        val isSelected = option == audioMode && isExpanded
                        // The row collapses at once, but it shows the new icon only after the
                        // caller passes the chosen mode back as audioMode.
                        AudioOption(
                            selected = isSelected,
                            clickable = isExpanded,
                            state = option,
                            onClick = {
                                onAudioModeChange(option)
                                isExpanded = false
                            },
                        )
                    }
                }
            }
        }
        // This popup's dismiss callback is the only way to collapse without choosing a mode.
        if (isExpanded) {
            DummyPopup(onDismissRequest = { isExpanded = false })
        }
    }
}

@Composable
private fun AudioOption(
    selected: Boolean,
    clickable: Boolean,
    state: InternalNavigationAudioState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier =
            modifier
                .then(
                    if (clickable) {
                        // Options get click handling and the radio-button role only while
                        // expanded, so a collapsed icon's tap falls through to the row's expand
                        // click.
                        Modifier.clickable(role = Role.RadioButton, onClick = onClick)
                    } else {
                        Modifier
                    },
                )
                .size(64.dp),
        contentAlignment = Alignment.Center,
    ) {
        val icon =
            when (state) {
                InternalNavigationAudioState.Silent -> painterResource(id = R.drawable.volume_off)
                InternalNavigationAudioState.ImportantOnly -> painterResource(id = R.drawable.volume_important)
                InternalNavigationAudioState.All -> painterResource(id = R.drawable.volume_up)
            }
        val tint =
            if (selected) {
                // Both tints are read from the theme's composition local, so they follow whatever
                // theme wraps this control.
                LocalCircuitColors.current.content.primary.color
            } else {
                LocalCircuitColors.current.content.secondary.color
            }
        Icon(
            painter = icon,
            contentDescription = null,
            tint = tint,
        )
    }
}

// Invisible popup sized to the anchor bounds; touches are shifted by the anchor's offset and forwarded to the host view.
@Composable
private fun DummyPopup(onDismissRequest: () -> Unit) {
    val view = androidx.compose.ui.platform.LocalView.current
    // Starts as IntRect.Zero, so the popup measures to 0×0 until AnchorPositionProvider
    // writes the card's bounds into this shared state.
    val parentCardState = remember { mutableStateOf<IntRect?>(IntRect.Zero) }
    var parentCard by parentCardState
    Popup(
        popupPositionProvider = AnchorPositionProvider(parentCardState),
        onDismissRequest = onDismissRequest,
    ) {
        Spacer(
            Modifier.pointerInteropFilter {
                // parentCard never becomes null here because its state starts as IntRect.Zero. The
                // lambda returns dispatchTouchEvent's result, which tells the filter whether the
                // event was consumed.
                it.offsetLocation(parentCard!!.topLeft.x.toFloat(), parentCard!!.topLeft.y.toFloat())
                view.dispatchTouchEvent(it)
            }
                .layout { measurable, _ ->
                    val placeable =
                        measurable.measure(
                            Constraints.fixed(
                                width = parentCard!!.width,
                                height = parentCard!!.height,
                            ),
                        )
                    // The size comes from fixed constraints equal to the card's bounds, so a
                    // 192×64 card yields a 192×64 popup placed at its own origin.
                    layout(width = placeable.width, height = placeable.height) {
                        placeable.place(0, 0)
                    }
                },
        )
    }
}
