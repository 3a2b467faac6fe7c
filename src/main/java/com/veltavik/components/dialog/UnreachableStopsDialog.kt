/*
 * Shows a fixed error dialog for stops the optimisation could not reach, with a centred image,
 * title, message and one full-width button. It takes nothing but a context, so every text and
 * image comes from resources. The single button only calls cancel().
 */
package com.veltavik.components.dialog

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.button.ButtonSize
import com.veltavik.kit.compose.buttons.CircuitLabelButton
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.veltavik.kit.compose.theme.LocalTypography
import com.eltavo.route_optimiser.R

class UnreachableStopsDialog(context: Context) : ComposeDialog<UnreachableStopsDialog>(context) {
    @Composable
    override fun Content() {
        // The paddings add up: 24dp on all sides, then another 16dp on top, giving 40dp above the
        // image and 24dp on the other edges.
        Column(
            modifier = Modifier
                .padding(24.dp)
                .padding(top = 16.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // A null contentDescription makes accessibility services treat the image as
            // decorative, and the title below carries the meaning.
            Image(
                painter = painterResource(R.drawable.optimisation_error_inaccessible_stops_hero),
                contentDescription = null,
                modifier =
                    Modifier
                        .size(142.dp)
                        .align(Alignment.CenterHorizontally)
            )

            // Equal 20dp spacers above and below the text block keep the image and the button the
            // same distance from it.
            Spacer(Modifier.height(20.dp))

            // Both texts fill the width, so TextAlign.Center centres them across the dialog rather
            // than within their own measured width.
            Text(
                text = stringResource(R.string.optimisation_error_inaccessible_stops_title),
                modifier = Modifier.fillMaxWidth(),
                color = LocalCircuitColors.current.content.text.primary,
                textAlign = TextAlign.Center,
                style = LocalTypography.current.heading.medium
            )

            // The tertiary colour and the 2dp top gap set the message apart from the title as
            // secondary text.
            Text(
                text = stringResource(R.string.optimisation_error_inaccessible_stops_message),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 2.dp),
                color = LocalCircuitColors.current.content.text.tertiary,
                textAlign = TextAlign.Center,
                style = LocalTypography.current.body.regular
            )

            Spacer(Modifier.height(20.dp))

            // The label names an edit action, but the handler only calls cancel(), so anything
            // that follows is left to whatever reacts to the dialog being cancelled.
            CircuitLabelButton(
                onClick = { cancel() },
                modifier = Modifier.fillMaxWidth(),
                size = ButtonSize.large,
                label = stringResource(R.string.optimisation_error_inaccessible_stops_edit_button)
            )
        }
    }
}
