/*
 * Builds the toast cards shown at the top of the route editing screen. Every toast except
 * BarcodeCopiedToast delegates to TopToast, which draws a bordered card holding a row with an
 * optional icon, a message that wraps to at most two lines, and a trailing slot supplied by the
 * caller. The variants differ only in where their text comes from (a string resource or a resolved
 * localized text), which icon they show, and whether the slot holds an undo button, a close button
 * or nothing. None of them hold state; undo and clear actions are passed back through callbacks.
 */
package com.veltavik.ui.home.editroute.toasts

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.veltavik.kit.compose.base.CircuitCard
import com.veltavik.kit.compose.buttons.CircuitButton
import com.veltavik.kit.compose.buttons.CircuitButtonColors
import com.veltavik.kit.compose.buttons.CircuitIconButton
import com.eltavo.route_optimiser.R
import app.text.TextResource as LocalizedText
import com.veltavik.ui.billing.compare.PlanTextResolver.resolve as resolveText
import com.veltavik.kit.compose.theme.AppTheme
import toast.state.TopToastState
import app.ui.button.ButtonSize
import app.ui.button.circuitIcon as iconResource

/**
 * Card shown at the top of the screen with an optional leading icon, a text of up to two lines
 * and a trailing slot.
 */
@Composable
fun TopToast(
    text: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    trailing: @Composable RowScope.() -> Unit,
) {
    CircuitCard(
        modifier,
        AppTheme.shapes.card,
        AppTheme.colors.surface.primary.background,
        AppTheme.colors.content.primary.onBackground,
        BorderStroke(1.dp, AppTheme.colors.outline.primary.border),
        8.dp,
    ) {
        // The row pads only its start, so vertical size comes from the children's own 12dp
        // padding: an icon row is at least 12 + 24 + 12 = 48dp tall.
        Row(
            modifier = Modifier.padding(start = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With no painter, the text starts right after the 16dp start padding, because
            // spacedBy adds the 8dp gap only between children that are actually emitted.
            if (painter != null) {
                // Color.Unspecified draws the drawable in its own colors instead of tinting it
                // with the card's content color. The null description marks the icon as
                // decorative.
                Icon(
                    painter,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 12.dp, bottom = 12.dp)
                        .size(24.dp),
                    tint = Color.Unspecified,
                )
            }
            // weight(1f) gives the text whatever width the icon and trailing content leave, which
            // keeps the trailing slot pinned to the end. Text that needs more than two lines is
            // cut with an ellipsis.
            Text(
                text,
                modifier = Modifier
                    .padding(vertical = 12.dp)
                    .weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTheme.typography.body.emphasized,
            )
            // The slot runs inside the RowScope, so its content can use weight or align. An empty
            // slot emits nothing, and the text then reaches the card's end edge with no end
            // padding.
            trailing()
        }
    }
}

@Composable
fun UndoToast(
    message: TopToastState,
    onUndoClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // message.success picks the success or failure drawable. The text is resolved from the state's
    // localized text.
    TopToast(
        resolveText(message.text),
        modifier,
        painterResource(if (message.success) R.drawable.parcel_success_toast else R.drawable.parcel_fail_toast),
    ) {
        // This is a small text-style button tinted with the accent color, and it shows an undo
        // icon next to its label.
        CircuitButton(
            onClick = onUndoClick,
            size = ButtonSize.small,
            icon = iconResource(R.drawable.undo),
            text = stringResource(R.string.stops_undo_button_title),
            iconSize = 20.dp,
            colors = CircuitButtonColors.textColors(AppTheme.colors.content.accent.primary),
        )
    }
}

@Composable
fun StepCannotBeSelectedToast(
    onClearClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    TopToast(
        stringResource(R.string.stops_make_next_unselectable_error),
        modifier,
    ) {
        // The toast only reports the tap through onClearClick. Whether it is hidden is up to the
        // caller.
        CircuitIconButton(onClearClick) {
            Icon(Icons.Default.Close, contentDescription = null)
        }
    }
}

@Composable
fun GenericTextToast(
    text: String,
    onClearClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    TopToast(text, modifier) {
        CircuitIconButton(onClearClick) {
            Icon(Icons.Default.Close, contentDescription = null)
        }
    }
}

@Composable
fun RouteCannotBeStartedEarlierToast(
    text: String,
    onClearClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // This has the same layout as GenericTextToast and differs only in the name callers use.
    TopToast(text, modifier) {
        CircuitIconButton(onClearClick) {
            Icon(Icons.Default.Close, contentDescription = null)
        }
    }
}

@Composable
fun FeedbackSubmittedToast(modifier: Modifier = Modifier) {
    TopToast(
        stringResource(R.string.survey_translation_feedback),
        modifier,
        painterResource(R.drawable.check_feedback),
    ) {}
}

@Composable
fun UserSwitchedToPersonalProfileToast(modifier: Modifier = Modifier) {
    TopToast(
        stringResource(R.string.profile_switched_toast_personal),
        modifier,
        painterResource(R.drawable.personal_profile),
    ) {}
}

@Composable
fun UserSwitchedToTeamProfileToast(
    teamName: String,
    modifier: Modifier = Modifier,
) {
    // teamName fills the format argument of the string resource.
    TopToast(
        stringResource(R.string.profile_switched_toast_team, teamName),
        modifier,
        painterResource(R.drawable.teams_profile),
    ) {}
}

@Composable
fun ProofOfAttemptNotProvidedToast(
    text: LocalizedText,
    modifier: Modifier = Modifier,
) {
    // This toast has neither an icon nor trailing content, so it is the plainest use of TopToast.
    TopToast(resolveText(text), modifier) {}
}

@Composable
fun BarcodeCopiedToast(modifier: Modifier = Modifier) {
    // The card is built directly instead of through TopToast, and its last argument is 18.dp where
    // TopToast passes 8.dp.
    CircuitCard(
        modifier,
        AppTheme.shapes.card,
        AppTheme.colors.surface.primary.background,
        AppTheme.colors.content.primary.onBackground,
        BorderStroke(1.dp, AppTheme.colors.outline.primary.border),
        18.dp,
    ) {
        // This row pads all four sides, unlike TopToast's start-only padding.
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // No maxLines is set, so the title can wrap onto more lines.
            Text(
                text = stringResource(R.string.stops_barcode_barcode_copied_toast_title),
                style = AppTheme.typography.body.emphasized,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.weight(1f),
            )
        }
    }
}
