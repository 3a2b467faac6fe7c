/*
 * Wraps a full-width, extra-large text-style button with a duplicate-pin icon in a themed Compose
 * view, bridging View-style click listeners into Compose. The listener handed to
 * setOnClickListener becomes a state-backed lambda that ThemedContent feeds to the button's
 * onClick.
 */
package com.veltavik.ui.edit

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.button.ButtonStyle
import app.ui.button.ButtonSize
import app.ui.button.fromResource
import com.veltavik.components.compose.ThemedComposeView
import com.veltavik.kit.compose.buttons.CircuitLabelButton
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.eltavo.route_optimiser.R

/**
 * View containing the button to trigger duplicate stop action.
 */
class DuplicateStopButtonView(context: Context, attrs: AttributeSet?) : ThemedComposeView(context, attrs) {

    /**
     * Compose state, so assigning a new handler recomposes the button; the empty starting lambda
     * ignores taps until a listener arrives.
     */
    private var onClicked: () -> Unit by mutableStateOf({})

    @Composable
    override fun ThemedContent() {
        CircuitLabelButton(
            onClick = onClicked,
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.duplicate_stop_title),
            size = ButtonSize.xLarge,
            icon = fromResource(R.drawable.pin_outline_duplicate),
            style = ButtonStyle.textButton(
                contentColor = LocalCircuitColors.current.text.primary.normal
            )
        )
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        // A null listener results in a lambda that does nothing on click; a non-null one receives
        // this view as the clicked View.
        onClicked = { listener?.onClick(this) }
    }
}
