/*
 * Shows a full-width, destructive-coloured text button for removing a stop inside a themed Compose
 * view. It passes the standard View click listener through to the Compose button's onClick. The
 * callback lives in Compose state, so setting a listener after composition recomposes the button
 * with the new handler. Until a listener is set, clicks run a no-op.
 */
package com.veltavik.ui.edit

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.button.ButtonSize
import app.ui.button.ButtonStyle
import app.ui.button.fromResource
import com.veltavik.components.compose.ThemedComposeView
import com.veltavik.kit.compose.buttons.CircuitLabelButton
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.eltavo.route_optimiser.R

class RemoveStopButtonView(
    context: Context,
    attrs: AttributeSet?
) : ThemedComposeView(context, attrs) {
    /**
     * Kept in MutableState so that replacing the callback recomposes ThemedContent. It starts as
     * DefaultOnClicked, so onClick always has a value.
     */
    private val onClickedState: MutableState<() -> Unit> = mutableStateOf(DefaultOnClicked)
    private var onClicked by onClickedState

    @Composable
    override fun ThemedContent() {
        CircuitLabelButton(
            onClick = onClicked,
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            text = stringResource(id = R.string.remove_stop_title),
            icon = fromResource(R.drawable.baseline_delete_24),
            size = ButtonSize.xLarge,
            style = ButtonStyle.textButton(
                contentColor = LocalCircuitColors.current.palette.destructive.main
            )
        )
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        // Wraps the listener so a Compose click calls it with this view as the source. A null
        // listener leaves clicks doing nothing.
        onClicked = { listener?.onClick(this) }
    }
}
