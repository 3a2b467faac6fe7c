package com.veltavik.ui.delivery.requirementshint

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.veltavik.components.compose.sheetHeaderWithDoneButton
import com.veltavik.components.compose.sheetHeaderWithNavigation
import com.veltavik.core.entity.EvidenceCollectionFailureReason
import com.veltavik.core.entity.EvidenceRequirementLevel
import com.veltavik.kit.compose.base.CircuitDivider
import com.veltavik.kit.compose.buttons.CircuitButton
import com.veltavik.kit.compose.buttons.CircuitButtonColors
import com.veltavik.kit.compose.inputs.TextField
import com.veltavik.kit.compose.inputs.TextFieldColors
import com.eltavo.route_optimiser.R
import b7.ButtonPadding
import focus.awaitFocusReady
import focus.requestFocusFor
import hintdialog.RequirementHintDialogState
import androidx.compose.foundation.shape.RoundedCornerShape
import com.veltavik.kit.compose.theme.AppTheme

/**
 * Shows one of two panes chosen by state.mode and cross-fades between them when the mode changes.
 * Each callback goes only to the pane that uses it: the reason callbacks go to the reason list and
 * the explanation callbacks go to the text input. The caller owns the explanation text and the
 * mode.
 */
@Composable
fun RequirementsHintDialogScreen(
  state: RequirementHintDialogState,
  onCloseClick: () -> Unit,
  onFailureReasonClick: (EvidenceCollectionFailureReason) -> Unit,
  onExplanationChange: (TextFieldValue) -> Unit,
  onExplanationDoneClick: () -> Unit,
  modifier: Modifier = Modifier
) {
  // The mode is the animation key, so the content runs again only when state.mode changes. The
  // navigation-bar padding sits on the shared container, so both panes keep it during the fade.
  AnimatedContent(
    targetState = state.mode,
    modifier = modifier.navigationBarsPadding(),
    transitionSpec = { fadeIn() togetherWith fadeOut() },
    label = "Requirements Hint Dialog Mode"
  ) { mode ->
    when (mode) {
      // This pane needs the requirement level, the evidence type, isEmpty and isPickup to choose
      // its texts and button styles.
      RequirementHintDialogMode.FailureReason -> {
        HintDialogContent(
          level = state.level,
          type = state.type,
          onReasonClick = onFailureReasonClick,
          onCloseClick = onCloseClick,
          isEmpty = state.isEmpty,
          isPickup = state.isPickup
        )
      }
      // This pane gets only the current explanation value and the evidence type, which sets the
      // placeholder.
      RequirementHintDialogMode.FailureExplanation -> {
        EvidenceCollectionFailureInputContent(
          value = state.explanation,
          type = state.type,
          onValueChange = onExplanationChange,
          onDoneClick = onExplanationDoneClick
        )
      }
    }
  }
}

/**
 * A full-height free-text editor for the failure explanation. The caller holds the value and gets
 * each edit through onValueChange. The header's Done button is the only exit here, and it calls
 * onDoneClick.
 */
@Composable
fun EvidenceCollectionFailureInputContent(
  value: TextFieldValue,
  type: EvidenceType,
  onValueChange: (TextFieldValue) -> Unit,
  onDoneClick: () -> Unit,
  modifier: Modifier = Modifier
) {
  // It is remembered so the same requester lives across recompositions. It is passed to the
  // TextField below so focus can be requested for that field.
  val focusRequester = remember { FocusRequester() }
  // Focus the input once the content is shown
  LaunchedEffect(Unit) {
    // The Unit key makes this run once each time the pane enters composition. Focus is requested
    // only after awaitFocusReady returns.
    awaitFocusReady()
    requestFocusFor(focusRequester)
  }

  val scrollState = rememberScrollState()

  // This runs again whenever the scrollable height changes, for example when typing wraps text
  // onto a new line. It jumps to the bottom only if nothing is selected and the cursor is at the
  // end. For example, with text "abc" and the cursor at 3 it scrolls, but with the cursor at 1 the
  // current position is kept.
  LaunchedEffect(scrollState.maxValue) {
    // Keep the end of the text in view while the cursor sits at the end
    if (value.selection.length == 0 && value.selection.end == value.text.length) {
      scrollState.scrollTo(scrollState.maxValue)
    }
  }

  // The system-bar and IME paddings shrink the column above the keyboard. The field's weight then
  // takes whatever height is left below the header.
  Column(
    modifier = modifier
      .fillMaxSize()
      .systemBarsPadding()
      .imePadding(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // The left button is hidden, so Done is the only header action.
    sheetHeaderWithDoneButton(
      text = stringResource(R.string.pod_hint_dialog_reason_title),
      onDone = onDoneClick,
      showLeftButton = false
    )
    CircuitDivider()

    // The field takes all remaining height, and its own vertical scroll handles long text.
    // maxLines is set so the number of lines is not capped.
    TextField(
      value = value,
      onValueChange = onValueChange,
      modifier = Modifier
        .fillMaxWidth()
        .weight(1f)
        .verticalScroll(scrollState),
      focusRequester = focusRequester,
      placeholder = when(type) {
        // The same template is filled with the evidence-type name. This when has no else branch,
        // so a new EvidenceType value needs a branch here.
        EvidenceType.SIGNATURE -> stringResource(R.string.pod_hint_dialog_reason_placeholder, stringResource(R.string.pod_hint_signature))
        EvidenceType.PHOTO -> stringResource(R.string.pod_hint_dialog_reason_placeholder, stringResource(R.string.pod_hint_photo))
      },
      colors = TextFieldColors.colors(
        containerColor = AppTheme.colors.background.neutral.quaternary
      ),
      trailingIcon = null,
      shape = AppTheme.shapes.textField,
      keyboardOptions = KeyboardOptions(
        capitalization = KeyboardCapitalization.Sentences
      ),
      contentPadding = PaddingValues(16.dp),
      maxLines = Int.MAX_VALUE,
      verticalAlignment = Alignment.Top
    )
  }
}

/**
 * A scrollable hint that explains the evidence requirement, followed by a horizontal row of
 * failure-reason buttons. Tapping a button reports its enum value through onReasonClick. What
 * happens next is up to the caller.
 */
@Composable
fun HintDialogContent(
  level: EvidenceRequirementLevel,
  type: EvidenceType,
  onReasonClick: (EvidenceCollectionFailureReason) -> Unit,
  onCloseClick: () -> Unit,
  isEmpty: Boolean,
  isPickup: Boolean,
  modifier: Modifier = Modifier
) {
  Column(
    modifier = modifier
      .verticalScroll(rememberScrollState()),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // The navigation click does nothing and the navigation button is hidden, so close is the only
    // working header action.
    sheetHeaderWithNavigation(
      title = stringResource(R.string.pod_hint_dialog_title),
      onNavigationClick = {},
      onCloseClick = onCloseClick,
      showNavigation = false
    )

    CircuitDivider()

    // The template is chosen by level and then filled with the evidence-type name. Any level other
    // than MANDATORY or OPTIONAL makes error() throw IllegalStateException during composition.
    Text(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp, vertical = 24.dp),
      text = stringResource(
        when(level) {
          EvidenceRequirementLevel.MANDATORY -> R.string.pod_hint_dialog_first_description_required
          EvidenceRequirementLevel.OPTIONAL -> R.string.pod_hint_dialog_first_description_requested
          else -> error("Unexpected requirement level: $level")
        },
        when(type) {
          EvidenceType.SIGNATURE -> stringResource(R.string.pod_hint_signature)
          EvidenceType.PHOTO -> stringResource(R.string.pod_hint_photo)
        }
      ),
      color = AppTheme.colors.content.neutral.secondary,
      style = AppTheme.typography.body.regular
    )

    // This divider is inset by 16dp on each side, unlike the full-width one under the header.
    CircuitDivider(modifier = Modifier.padding(horizontal = 16.dp))

    Text(
      modifier = Modifier
        .fillMaxWidth()
        .padding(top = 24.dp)
        .padding(horizontal = 16.dp),
      text = stringResource(R.string.pod_hint_dialog_second_section_title),
      color = AppTheme.colors.content.neutral.primary,
      style = AppTheme.typography.title.regular
    )

    // When isEmpty is false, the filled text names the pickup or delivery case. When it is true,
    // the text names the evidence type instead.
    Text(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp),
      text =
        if (!isEmpty) {
          stringResource(
            id = R.string.pod_hint_second_section_description_filled,
            stringResource(
              if (isPickup) {
                R.string.pod_hint_second_section_description_filled_pickup
              } else {
                R.string.pod_hint_second_section_description_filled_delivery
              }
            )
          )
        } else {
          stringResource(
            R.string.pod_hint_dialog_second_section_description,
            when(type) {
              EvidenceType.SIGNATURE -> stringResource(R.string.pod_hint_signature)
              EvidenceType.PHOTO -> stringResource(R.string.pod_hint_photo)
            }
          )
        },
      color = AppTheme.colors.content.neutral.secondary,
      style = AppTheme.typography.body.regular
    )

    // The order of this list sets the order of the buttons from left to right. Each pair links a
    // reason to its label resource.
    val reasons = listOf(
      EvidenceCollectionFailureReason.DEVICE_MALFUNCTION to R.string.pod_failure_reason_device_malfunction,
      EvidenceCollectionFailureReason.BATTERY_DIED to R.string.pod_failure_reason_battery_died,
      EvidenceCollectionFailureReason.APP_CRASHED to R.string.pod_failure_reason_app_crashed,
      EvidenceCollectionFailureReason.OTHER to R.string.pod_failure_reason_other
    )

    LazyRow(
      modifier = Modifier.padding(vertical = 24.dp),
      contentPadding = PaddingValues(horizontal = 16.dp),
      horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
      // Buttons are built by index, and each entry is split into the reason and its label.
      items(reasons.size) { idx ->
        val (reason, reasonStringId) = reasons[idx]

        val title = stringResource(reasonStringId)
        // isEmpty only changes the look: outlined when true, filled with tertiary text when false.
        // The click handler is attached in both cases.
        val colors =
          if (isEmpty) {
            CircuitButtonColors.outlined(
              containerColor = AppTheme.colors.background.neutral.quaternary,
              contentColor = AppTheme.colors.content.neutral.primary,
              borderStroke = BorderStroke(1.dp, AppTheme.colors.border.neutral.primary)
            )
          } else {
            CircuitButtonColors.filled(
              containerColor = AppTheme.colors.background.neutral.secondary,
              contentColor = AppTheme.colors.content.neutral.tertiary
            )
          }
        // It is keyed on the callback and the reason, so the lambda instance stays the same across
        // recompositions unless one of them changes.
        val onClick = remember(onReasonClick, reason) { { onReasonClick(reason) } }
        CircuitButton(
          onClick = onClick,
          text = title,
          contentPadding = ButtonPadding.Compact,
          colors = colors,
          shape = RoundedCornerShape(24.dp)
        )
      }
    }
  }
}
