/*
 * Renders a stop completion screen from one DeliveryScreenState: a header, the stop address, and
 * one of three bodies chosen by state.displayMode. The three bodies are a list of package-state
 * options, proof inputs (consignee name, signature, photos, notes) and a failure-reason picker.
 * The composables keep no screen data of their own besides a scroll position; every user action
 * goes out through a callback, and the caller must send back a new state for anything to change. A
 * bottom action bar appears only in INPUTS mode. It holds a submit button and an optional
 * proof-error button, laid out by LandscapeActions or PortraitActions. The enabled flags of those
 * two buttons are opposites, both driven by state.canSubmit.
 */
package com.veltavik.ui.delivery

import android.net.Uri
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.animation.animateContentSize
import com.veltavik.core.entity.EvidenceCollectionFailureReason
import com.veltavik.core.entity.PackageState
import com.veltavik.kit.compose.base.CircuitSurface
import com.veltavik.kit.compose.base.CircuitDivider
import com.veltavik.kit.compose.buttons.CircuitButton
import com.veltavik.kit.compose.buttons.CircuitButtonColors
import com.veltavik.ui.delivery.components.DeliveryInputs
import com.veltavik.ui.delivery.components.DeliveryReasons
import com.veltavik.ui.delivery.components.SelectPodFailReason
import com.veltavik.core.entity.StopActivity
import com.veltavik.components.compose.sheetHeaderWithNavigation as DeliveryHeader
import com.veltavik.ui.delivery.components.DeliveryAddress
import com.eltavo.route_optimiser.R
import com.veltavik.ui.billing.compare.PlanTextResolver
import b7.ButtonPadding
import com.veltavik.kit.compose.theme.AppTheme

/**
 * Stateless entry point. Switching between modes, storing inputs and submitting are all left to
 * the caller through the lambdas passed in here.
 */
@Composable
fun DeliveryScreen(
	state: DeliveryScreenState,
	isLandscape: Boolean,
	onNavigationClick: () -> Unit,
	onCloseClick: () -> Unit,
	onPackageStateSelected: (PackageState) -> Unit,
	onConsigneeNameChange: (String?) -> Unit,
	onAddSignatureClick: () -> Unit,
	onSignatureClick: (Uri) -> Unit,
	onDeleteSignatureClick: () -> Unit,
	onAddPhoto: () -> Unit,
	onPhotoClick: (Uri) -> Unit,
	onDeletePhoto: (Uri) -> Unit,
	onNoteForRecipientChange: (String) -> Unit,
	onNoteForInternalUseChange: (String) -> Unit,
	onSubmitClick: () -> Unit,
	onDisabledSubmitClick: () -> Unit,
	onDeliveryProofErrorClick: () -> Unit,
	onDisabledDeliveryProofErrorClick: () -> Unit,
	onSubmitFailedPodReason: (EvidenceCollectionFailureReason) -> Unit,
	modifier: Modifier = Modifier
) {
    // The header stays fixed at the top. The middle column takes weight(1f, fill = false), so it
    // shrinks to its content but scrolls once it is taller than the space left, which keeps the
    // action bar below it on screen. imePadding lifts everything above the keyboard while the note
    // fields are edited, and animateContentSize smooths height changes when the body switches
    // mode.
    Column(
		modifier = modifier
			.statusBarsPadding()
    		.animateContentSize()
			.navigationBarsPadding()
			.imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header
        DeliveryHeader(
			title = PlanTextResolver.resolve(state.title),
			onNavigationClick = onNavigationClick,
			onCloseClick = onCloseClick,
			showNavigation = state.displayMode != DeliveryDisplayMode.OPTIONS
		)
		// Scrollable content area
		Column(
			modifier = Modifier
				.fillMaxWidth()
				.weight(1f, fill = false)
				.verticalScroll(rememberScrollState())
				.padding(horizontal = if (isLandscape) 40.dp else 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The address is shown in OPTIONS and INPUTS mode and collapses only while a failure
            // reason is being picked.
            AnimatedVisibility(
                visible = state.displayMode != DeliveryDisplayMode.SELECT_FAIL_REASON,
            ) {
                // The first address line goes to state and the second to numericId. A null stop or
                // address gives empty strings rather than skipping the composable.
                DeliveryAddress(
					state = state.stop?.address?.line1() ?: "",
					numericId = state.stop?.address?.line2() ?: "",
					modifier = Modifier
						.padding(16.dp)
						.fillMaxWidth()
				)
            }

            // The lambda reads its own displayMode argument, not state.displayMode. This lets the
            // outgoing body keep drawing its old mode while it fades out under the incoming one.
            AnimatedContent(
				targetState = state.displayMode,
				transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "Delivery Screen Mode"
            ) { displayMode ->
                when (displayMode) {
                    DeliveryDisplayMode.OPTIONS -> {
                        // Tapping an option only reports the chosen PackageState. Moving on to
                        // INPUTS or another mode depends on the caller updating displayMode. The
                        // footer is shown whenever state.reasonsDisabled is true.
                        DeliveryReasons(
							options = state.deliveryReasons,
                            onOptionClick = onPackageStateSelected,
                            showFooter = state.reasonsDisabled,
							modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
						)
                    }

                    DeliveryDisplayMode.INPUTS -> {
                        // All field values come from state.inputs, and every edit is forwarded
                        // unchanged. A callback that does not write back into the state leaves the
                        // field showing its old value.
                        DeliveryInputs(
							state = state.inputs,
                            // --- Inputs row callbacks ---
                            onConsigneeNameChange = onConsigneeNameChange,
                            onAddSignatureClick = onAddSignatureClick,
                            onSignatureClick = onSignatureClick,
                            onDeleteSignatureClick = onDeleteSignatureClick,
                            onAddPhoto = onAddPhoto,
                            onPhotoClick = onPhotoClick,
                            onDeletePhoto = onDeletePhoto,
                            onNoteForRecipientChange = onNoteForRecipientChange,
                            onNoteForInternalUseChange = onNoteForInternalUseChange,
                            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                        )
                    }

                    DeliveryDisplayMode.SELECT_FAIL_REASON -> {
                        // isPickup is true only when a stop exists and its activity is PICKUP, so
                        // a null stop is treated as a delivery. canSubmit is the same flag that
                        // enables the submit button in the action bar.
                        SelectPodFailReason(
							isPickup = state.stop?.activity == StopActivity.PICKUP,
                            canSubmit = state.canSubmit,
                            onSubmitFailureReason = onSubmitFailedPodReason,
                        )
                    }
                }
            }
        }
        // The action bar sits outside the scrolling column, so it stays pinned under the content.
        // It slides in from a full height below while fading in, and shrinks away when the mode
        // leaves INPUTS.
        AnimatedVisibility(
            visible = state.displayMode == DeliveryDisplayMode.INPUTS,
            enter = slideInVertically(initialOffsetY = { it }) + fadeIn(),
            exit = shrinkVertically(targetHeight = { it }),
            label = "Submit Button Visibility"
        ) {
            CircuitSurface {
                Column {
                    CircuitDivider(modifier = Modifier.padding(bottom = 16.dp))
                    // Both layouts get the same state and callbacks and differ only in arrangement
                    // and spacing.
                    if (isLandscape) {
                        LandscapeActions(
							state = state,
                            onSubmitClick = onSubmitClick,
                            onDisabledSubmitClick = onDisabledSubmitClick,
                            onDeliveryProofErrorClick = onDeliveryProofErrorClick,
                            onDisabledDeliveryProofErrorClick = onDisabledDeliveryProofErrorClick
                        )
                    } else {
                        PortraitActions(
							state = state,
                            onSubmitClick = onSubmitClick,
                            onDisabledSubmitClick = onDisabledSubmitClick,
                            onDeliveryProofErrorClick = onDeliveryProofErrorClick,
                            onDisabledDeliveryProofErrorClick = onDisabledDeliveryProofErrorClick
                        )
                    }
                }
            }
        }
    }
}

/**
 * Lays the two buttons side by side with equal weight, inset 56dp on each side. With only the
 * submit button shown, it fills the row.
 */
@Composable
fun LandscapeActions(
    state: DeliveryScreenState,
    onSubmitClick: () -> Unit,
    onDisabledSubmitClick: () -> Unit,
    onDeliveryProofErrorClick: () -> Unit,
    onDisabledDeliveryProofErrorClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .padding(horizontal = 56.dp)
            .padding(bottom = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The submit button is enabled by state.canSubmit. Taps while it is disabled still reach
        // the caller through onDisabledSubmitClick instead of being dropped.
        CircuitButton(
			text = PlanTextResolver.resolve(state.submitButtonText),
            onClick = onSubmitClick,
			enabled = state.canSubmit,
            onDisabledClick = onDisabledSubmitClick,
            colors = CircuitButtonColors.ButtonColorsFactory.primary(),
            contentPadding = ButtonPadding.Default,
			modifier = Modifier.weight(1f)
        )

        // When both buttons are shown, exactly one is enabled. For example, with canSubmit true,
        // submit is active and a tap on the error button goes to
        // onDisabledDeliveryProofErrorClick. With canSubmit false, submit taps go to
        // onDisabledSubmitClick and the error button calls onDeliveryProofErrorClick.
        if (state.inputs.showProofErrorButton) {
            CircuitButton(
				text = stringResource(R.string.pod_collection_error_button),
                onClick = onDeliveryProofErrorClick,
                enabled = !state.canSubmit,
                onDisabledClick = onDisabledDeliveryProofErrorClick,
                colors = CircuitButtonColors.ButtonColorsFactory.outlined(
                    border = BorderStroke(1.dp, AppTheme.colors.stroke.primary.color),
                    contentColor = AppTheme.colors.content.primary.color
                ),
                contentPadding = ButtonPadding.Default,
			modifier = Modifier.weight(1f)
            )
        }
    }
}

/**
 * Stacks the buttons full width with 16dp side insets. The gap is 8dp under the submit button, and
 * 16dp under the error button when it is present.
 */
@Composable
fun PortraitActions(
    state: DeliveryScreenState,
    onSubmitClick: () -> Unit,
    onDisabledSubmitClick: () -> Unit,
    onDeliveryProofErrorClick: () -> Unit,
    onDisabledDeliveryProofErrorClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        CircuitButton(
			text = PlanTextResolver.resolve(state.submitButtonText),
            onClick = onSubmitClick,
			enabled = state.canSubmit,
            onDisabledClick = onDisabledSubmitClick,
            colors = CircuitButtonColors.ButtonColorsFactory.primary(),
            contentPadding = ButtonPadding.Default,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 8.dp)
                .fillMaxWidth()
        )
        // This follows the same rule as the landscape layout: the button appears only when
        // state.inputs.showProofErrorButton is true, and it is enabled only while submitting is
        // not.
        if (state.inputs.showProofErrorButton) {
            CircuitButton(
				text = stringResource(R.string.pod_collection_error_button),
                onClick = onDeliveryProofErrorClick,
                enabled = !state.canSubmit,
                onDisabledClick = onDisabledDeliveryProofErrorClick,
                colors = CircuitButtonColors.ButtonColorsFactory.outlined(
                    border = BorderStroke(1.dp, AppTheme.colors.stroke.primary.color),
                    contentColor = AppTheme.colors.content.primary.color
                ),
                contentPadding = ButtonPadding.Default,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp)
                    .fillMaxWidth()
            )
        }
    }
}
