/*
 * Shows a Compose dialog introducing in-app navigation, with an illustration header, then a title
 * and description, then two full-width large buttons, and finally centred legal text with links.
 * Both buttons call dismiss() before their own callback: continue leads to onAcceptClick, and the
 * different-app choice leads to onDifferentAppClick. The legal text reuses buildLinkedText, the
 * same helper the terms dialog uses, so both dialogs format their link phrases in one way.
 */
package com.veltavik.ui.home.editroute.components.dialogs

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import app.ui.button.ButtonStyle
import com.veltavik.components.compose.LinkText
import com.veltavik.components.compose.spannedToAnnotatedString
import com.veltavik.components.dialog.CircuitDialogActions
import com.veltavik.components.dialog.CircuitDialogLayout
import com.veltavik.components.dialog.ComposeDialog
import com.veltavik.components.dialog.CircuitDialogText as circuitDialogText
import com.veltavik.kit.compose.buttons.CircuitLabelButton
import com.veltavik.kit.compose.theme.LocalAppTypography
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.eltavo.route_optimiser.R
import app.ui.button.ButtonSize

class InternalNavigationWelcomeDialog(
    context: Context,
    val onAcceptClick: () -> Unit,
    val onDifferentAppClick: () -> Unit,
) : ComposeDialog<InternalNavigationWelcomeDialog>(context = context) {

    @Composable
    override fun Content() {
        // The header slot holds only the illustration, and everything after it in the trailing
        // lambda forms the dialog body.
        CircuitDialogLayout(
            header = { OnboardingNavigatingIllustration() }
        ) {
            circuitDialogText(
                title = { Text(stringResource(R.string.in_app_nav_onboarding_navigating_title)) },
                description = { Text(stringResource(R.string.in_app_nav_onboarding_navigating_description)) }
            )

            CircuitDialogActions {
                // Calls dismiss() before onAcceptClick, so the callback runs after the dialog has
                // been asked to close.
                CircuitLabelButton(
                    modifier = Modifier.fillMaxWidth(),
                    label = stringResource(R.string.continue_button_title),
                    size = ButtonSize.large,
                    onClick = {
                        dismiss()
                        onAcceptClick()
                    }
                )
                // Has the same width and size as the continue button but is drawn as a text button
                // in the secondary text colour. Like the continue button, it dismisses before
                // calling its callback.
                CircuitLabelButton(
                    modifier = Modifier.fillMaxWidth(),
                    label = stringResource(R.string.select_a_different_app),
                    size = ButtonSize.large,
                    style = ButtonStyle.textButton(
                        contentColor = LocalCircuitColors.current.foreground.text.secondary,
                    ),
                    onClick = {
                        dismiss()
                        onDifferentAppClick()
                    }
                )
            }

            // buildLinkedText returns an Android Spanned with URL spans on the two link phrases.
            // spannedToAnnotatedString converts it into the annotated text that LinkText takes.
            val legalText =
                buildLinkedText(context, R.string.in_app_nav_onboarding_navigating_legal).spannedToAnnotatedString()
            // Uses the small body style, centred to match the centred layout of the legal lines.
            val textStyle = LocalAppTypography.current.body.small.copy(
                textAlign = TextAlign.Center
            )
            // The text is in the secondary colour and its links in the accent colour.
            LinkText(
                text = legalText,
                style = textStyle,
                spanStyle = SpanStyle(
                    color = LocalCircuitColors.current.foreground.accent.primary
                ),
                color = LocalCircuitColors.current.foreground.text.secondary
            )
        }
    }
}
