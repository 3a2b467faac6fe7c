/*
 * Shows access instructions in a small bottom-sheet dialog and hands the result back to the
 * caller. The dialog gives the instruction text and the confirm flag to the shared content
 * composable. When that content completes, the dialog passes on the final text and flag and then
 * closes itself. A separate composable lambda shows the error line for when the character limit is
 * reached.
 */
package com.veltavik.ui.dialogs.accessinstructions

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.veltavik.components.dialog.adaptive.AdaptiveModalDialog
import com.veltavik.components.dialog.adaptive.AdaptiveModalPresenter
import com.veltavik.components.dialog.adaptive.AdaptiveModalSize
import com.veltavik.components.dialog.adaptive.AdaptivePresentation
import com.eltavo.route_optimiser.R
import dialogstate.InstructionsState
import com.veltavik.kit.compose.theme.AppTheme

/**
 * skipHalfExpanded stops the sheet from resting half open, so it goes straight to full height.
 */
class AccessInstructionsDialog(
    context: Context,
    private val instructions: String,
    private val showConfirm: Boolean,
    val onCompleted: (String, Boolean) -> Unit
) : AdaptiveModalDialog(
    context = context,
    presentation = AdaptiveModalPresenter.AdaptiveDialogDefaults.fromPresentation(
        AdaptivePresentation.BottomSheet(
            size = AdaptiveModalSize.Small,
            skipHalfExpanded = true,
        )
    )
) {
    /**
     * Wrapped in imePadding and navigationBarsPadding so the keyboard and the navigation bar do
     * not cover the content.
     */
    @Composable
    override fun Content() {
        // The state is rebuilt from the constructor values on each recomposition, so it always
        // starts from the text passed in.
        AccessInstructionsContent(
            state = InstructionsState(
                instructions = instructions,
                showConfirm = showConfirm
            ),
            onComplete = { text, confirm ->
                onCompleted(text, confirm)
                dismiss()
            },
            modifier = Modifier
                .imePadding()
                .navigationBarsPadding()
        )
    }
}

// Message shown once the instructions reach the character limit.
internal val instructionsLimitLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    val message =
        stringResource(R.string.text_character_limit_reached_error_message, ACCESS_INSTRUCTIONS_LIMIT)
    Text(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        text = message,
        style = AppTheme.typography.body.small,
        color = AppTheme.colors.text.error.primary
    )
}
