/*
 * Shows a section where the user picks one of three failure reasons from a radio list and then
 * submits it. SelectPodFailReason keeps the chosen reason in remembered local state, which starts
 * at OTHER. Each row's click callback overwrites that state, and the submit button passes the
 * current value to onSubmitFailureReason. RadioButtonField puts a RadioButtonIcon inside
 * GeneralField so that each row shows whether it is selected.
 */
package com.veltavik.ui.delivery.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.ui.button.ButtonSize

import com.veltavik.components.compose.GeneralField
import com.veltavik.core.entity.EvidenceCollectionFailureReason
import com.veltavik.kit.compose.base.CircuitDivider
import com.veltavik.kit.compose.buttons.CircuitButton
import com.veltavik.kit.compose.buttons.CircuitButtonColors
import com.veltavik.kit.compose.inputs.RadioButtonIcon

import com.veltavik.kit.compose.theme.AppTheme

import com.eltavo.route_optimiser.R

@Composable
fun RadioButtonField(label: String, onClick:() -> Unit, selected: Boolean, modifier: Modifier = Modifier) {
    // The whole field row receives onClick, so tapping the label also selects it.
    GeneralField(label, onClick, modifier) {
        RadioButtonIcon(selected)
    }
}


@Composable
fun SelectPodFailReason(
    isPickup: Boolean,
    canSubmit: Boolean,
    onSubmitFailureReason: (EvidenceCollectionFailureReason) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only the prompt wording depends on isPickup. The reasons and the submit flow are the same
    // for both cases.
    val prompt = if (isPickup) R.string.pod_select_reason_prompt_pickup
    else R.string.pod_select_reason_prompt_delivery
    // The list is remembered so that it is built once per composition, and its order sets the
    // order of the rows on screen.
    val reasons = remember {
        listOf(
            EvidenceCollectionFailureReason.DEVICE_MALFUNCTION,
            EvidenceCollectionFailureReason.APP_CRASHED,
            EvidenceCollectionFailureReason.OTHER,
        )
    }
    // Starting at OTHER means a submit with no tap still sends a reason. The choice is lost when
    // this composable leaves composition.
    var selected by remember {
        mutableStateOf<EvidenceCollectionFailureReason>(EvidenceCollectionFailureReason.OTHER)
    }

    Column(
        modifier.padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(prompt),
            modifier = Modifier.padding(16.dp),
            color = AppTheme.colors.text.neutral.secondary,
            style = AppTheme.typography.body.small,
        )
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            for (reason in reasons) {
                // Every entry in reasons needs a branch here. A reason added to the list without a
                // matching string reaches the else branch and throws during composition.
                val text = when (reason) {
                    EvidenceCollectionFailureReason.DEVICE_MALFUNCTION -> R.string.pod_failure_reason_device_malfunction
                    EvidenceCollectionFailureReason.APP_CRASHED -> R.string.pod_failure_reason_app_crashed
                    EvidenceCollectionFailureReason.OTHER -> R.string.pod_failure_reason_other
                    else -> throw IllegalArgumentException("Unsupported type $reason")
                }.let { stringResource(it) }
                // Keying on reason keeps one lambda per row across recompositions. Writing
                // selected triggers a recomposition that updates every row's selected == reason
                // check.
                val callback = remember(reason) { { selected = reason } }
                RadioButtonField(text, callback, selected == reason)
            }
        }

        Spacer(Modifier.height(24.dp))

        CircuitDivider()

        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text the remaining width, which keeps the icon at the end of
            // the row.
            Text(
                stringResource(R.string.pod_mark_as_failed_disclaimer),
                Modifier.weight(1f),
                color = AppTheme.colors.text.neutral.secondary,
                style = AppTheme.typography.body.small,
            )

            Icon(
                painterResource(R.drawable.info_outline),
                contentDescription = null,
                tint = AppTheme.colors.text.neutral.secondary,
            )
        }

        val text = stringResource(R.string.pod_button_failed_title)
        val colour = CircuitButtonColors.filled(AppTheme.colors.fill.negative.primary)
        val buttonStyle = ButtonSize.Default
        // The lambda reads selected through its state delegate when it is clicked. It therefore
        // submits the latest choice even though it is rebuilt only when onSubmitFailureReason
        // changes.
        val callback = remember(onSubmitFailureReason) { { onSubmitFailureReason(selected) } }
        // When canSubmit is false the button is disabled, whatever reason is selected.
        CircuitButton(text, callback, Modifier.fillMaxWidth().padding(horizontal = 16.dp), size = buttonStyle, colors = colour, enabled = canSubmit)
    }
}
