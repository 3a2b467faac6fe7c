/*
 * Hosts a full-width, extra-large text-style button with a pin icon inside a themed Compose view,
 * so View-based screens can place it and attach an ordinary click listener. setOnClickListener
 * stores the listener as a Compose state lambda, and ThemedContent passes that lambda to the
 * button's onClick, so setting a new listener recomposes the button with the new handler.
 */
package com.veltavik.ui.edit

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.button.ButtonStyle
import app.ui.button.ButtonSize
import app.ui.button.fromResource
import com.veltavik.components.compose.ThemedComposeView
import com.veltavik.kit.compose.buttons.CircuitLabelButton
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.eltavo.route_optimiser.R

/**
 * View containing the button to trigger change address action.
 */
class ChangeAddressButtonView(context: Context, attrs: AttributeSet?) : ThemedComposeView(context, attrs) {

    /**
     * Backed by mutableStateOf so that reassigning it triggers recomposition; the empty default
     * lambda means taps do nothing until a listener is set.
     */
    private var onClicked: () -> Unit by mutableStateOf({})

    @Composable
    override fun ThemedContent() {
        CircuitLabelButton(
            onClick = onClicked,
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            text = stringResource(id = R.string.change_address_action),
            size = ButtonSize.xLarge,
            icon = fromResource(R.drawable.pin_outline_change),
            style = ButtonStyle.textButton(
                contentColor = LocalCircuitColors.current.text.primary.normal
            )
        )
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        // Routes clicks through the Compose button instead of the base View; a null listener still
        // installs a lambda, which does nothing when tapped, and the view itself is passed as the
        // click source.
        onClicked = { listener?.onClick(this) }
    }
}
