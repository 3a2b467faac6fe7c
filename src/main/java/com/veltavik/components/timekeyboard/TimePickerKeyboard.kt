/*
 * A Compose keypad for typing a time, with three rows of digits, a row of DoubleZero, Zero and
 * Thirty keys, and a bottom row holding done and backspace. TimePickerKeyboard builds one
 * TimeProcessor and shares it with every DigitsRow. Each key tap goes to handleButtonInput. The
 * processor reports the new time and the keys to highlight through onInputChanged, which passes
 * the time up through onTimeChanged and stores the keys in local state that colours each
 * DigitButton. After every tap, the row checks TimeProcessor.enabledButtons on the new time, and
 * an empty result fires onTimeConsideredComplete.
 */
package com.veltavik.components.timekeyboard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.eltavo.route_optimiser.R
import com.veltavik.kit.compose.theme.AppTheme
import android.view.HapticFeedbackConstants
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import com.veltavik.components.layouts.Breakpoint
import com.veltavik.components.layouts.LocalBreakpoint
import com.veltavik.kit.compose.base.CircuitSurface
import com.veltavik.kit.compose.buttons.CircuitButton
import com.veltavik.kit.compose.buttons.CircuitButtonColors
import com.veltavik.kit.compose.buttons.CircuitTextButton
import androidx.compose.ui.text.AnnotatedString
import app.ui.button.ButtonStyle
import timeinput.TimeInput
import timeinput.TimeProcessor

/**
 * A centred 24dp rounded check icon, tinted with the primary text colour and labelled with the
 * confirm string for accessibility.
 */
private val checkIconLambda: @Composable () -> Unit = {
  Box(
    contentAlignment = Alignment.Center
  ) {
    Icon(
      imageVector = ImageVector.vectorResource(id = R.drawable.check_rounded),
      contentDescription = stringResource(R.string.timePickerKeyboard_confirm),
      modifier = Modifier.size(24.dp),
      tint = AppTheme.colors.textPrimary
    )
  }
}

/**
 * Draws one keypad key as a text button and passes the key itself to onClick, so a single callback
 * can serve every key.
 */
@Composable
internal fun DigitButton(
    button: TimePickerButton,
    onClick: (TimePickerButton) -> Unit,
    selected: Boolean,
    modifier: Modifier = Modifier
) {
    val view = LocalView.current
    // Keys flagged isWide use the keypad's wideLabel text style instead of the regular label
    // style.
    val textStyle = if (button.isWide) {
        AppTheme.typography.keypad.wideLabel
    } else {
        AppTheme.typography.keypad.label
    }

    // The label colour animates between the selected and unselected keypad colours whenever
    // selection flips, rather than jumping.
    val textColor by animateColorAsState(
        label = "button text color",
        targetValue = if (selected) {
            AppTheme.colors.text.keypad.selected
        } else {
            AppTheme.colors.text.keypad.unselected
        }
    )

    // The disabled content colour is set to the same animated colour, so a disabled key looks like
    // an enabled one; the haptic tap fires before the caller's handler runs.
    CircuitTextButton(
        onClick = {
            view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            onClick(button)
        },
        text = AnnotatedString(button.label),
        style = ButtonStyle.textButton(contentColor = textColor, disabledContentColor = textColor),
        shape = AppTheme.shapes.button,
        modifier = modifier,
        textStyle = textStyle,
    )
}

/**
 * Lays out keys with equal weight, so three keys split the width in thirds, in a row capped at
 * 64dp high.
 */
@Composable
internal fun DigitsRow(
    buttons: List<TimePickerButton>,
    timeProcessor: TimeProcessor,
    onComplete: () -> Unit,
    selectedButtons: List<TimePickerButton>,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .heightIn(max = 64.0.dp),
        horizontalArrangement = Arrangement.spacedBy(4.0.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each tap updates the shared processor first, so the completion check that follows reads
        // the time after this input. A key is highlighted when it appears in selectedButtons.
        buttons.forEach { entry ->
            DigitButton(
                button = entry,
                onClick = {
                    timeProcessor.handleButtonInput(it)
                    // No further button can be entered, so the time is complete
                    if (TimeProcessor.enabledButtons(timeProcessor.time).isEmpty()) onComplete()
                },
                modifier = Modifier
                    .weight(1.0f),
                selected = selectedButtons.contains(entry)
            )
        }
    }
}

/**
 * An icon-only button. The empty textContent leaves only the icon, which requiredSize forces to
 * 48dp even if the button's constraints are smaller.
 */
@Composable
fun IconButton(
    vector: ImageVector,
    contentDescription: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val view = LocalView.current
    val shape = AppTheme.shapes.button

    CircuitButton(
        onClick = {
            view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            onClick()
        },
        shape = shape,
        style = ButtonStyle.textButton(contentColor = AppTheme.colors.textPrimary),
        modifier = modifier,
        textContent = {},
        iconContent = {
            Icon(
                imageVector = vector,
                contentDescription = contentDescription,
                modifier = Modifier.requiredSize(48.0.dp)
            )
        }
    )
}

/**
 * timeInput may be null, and onTimeChanged may also report null.
 */
@Composable
fun TimePickerKeyboard(
    timeInput: TimeInput?,
    onTimeChanged: (TimeInput?) -> Unit,
    onTimeConsideredComplete: () -> Unit,
    onBackspacePressed: () -> Unit,
    onDonePressed: () -> Unit,
    isCompact: Boolean,
    modifier: Modifier = Modifier
) {
    // Highlight state lives here rather than in the processor, so it survives recomposition. It
    // changes only through the processor's onInputChanged callback.
    var selectedButtons by remember {
        mutableStateOf(emptyList<TimePickerButton>())
    }

    // Keyed on onTimeChanged and timeInput, a new processor is built whenever the parent supplies
    // a new time or callback. If the parent feeds the reported time back in, input continues from
    // that value. isCompact is not a key, so changing it alone keeps the existing processor.
    val timeProcessor by remember(onTimeChanged, timeInput) {
        mutableStateOf(
            TimeProcessor(
                time = timeInput,
                isCompact = isCompact,
                onInputChanged = { time, buttons ->
                    onTimeChanged(time)
                    selectedButtons = buttons
                }
            )
        )
    }

    // The five rows each take weight 1 inside a column capped at 368dp, so they share the height
    // evenly after the 16dp vertical padding.
    Column(
        modifier = modifier
            .heightIn(max = 368.0.dp)
            .padding(horizontal = 40.0.dp, vertical = 16.0.dp),
        verticalArrangement = Arrangement.spacedBy(4.0.dp),
        horizontalAlignment = Alignment.Start
    ) {
        DigitsRow(
            buttons = listOf(
                TimePickerButton.One,
                TimePickerButton.Two,
                TimePickerButton.Three
            ),
            timeProcessor = timeProcessor,
            onComplete = onTimeConsideredComplete,
            modifier = Modifier.weight(1.0f),
            selectedButtons = selectedButtons
        )
        DigitsRow(
            buttons = listOf(
                TimePickerButton.Four,
                TimePickerButton.Five,
                TimePickerButton.Six
            ),
            timeProcessor = timeProcessor,
            onComplete = onTimeConsideredComplete,
            modifier = Modifier.weight(1.0f),
            selectedButtons = selectedButtons
        )
        DigitsRow(
            buttons = listOf(
                TimePickerButton.Seven,
                TimePickerButton.Eight,
                TimePickerButton.Nine
            ),
            timeProcessor = timeProcessor,
            onComplete = onTimeConsideredComplete,
            modifier = Modifier.weight(1.0f),
            selectedButtons = selectedButtons
        )
        DigitsRow(
            buttons = listOf(
                TimePickerButton.DoubleZero,
                TimePickerButton.Zero,
                TimePickerButton.Thirty
            ),
            timeProcessor = timeProcessor,
            onComplete = onTimeConsideredComplete,
            modifier = Modifier.weight(1.0f),
            selectedButtons = selectedButtons
        )
        // The bottom row reuses the three-column weights. A leading spacer fills the first column,
        // which places done under the middle keys and backspace under the right-hand keys.
        Row(
            modifier = Modifier.weight(1.0f),
            horizontalArrangement = Arrangement.spacedBy(4.0.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.weight(1.0f))
            Box(
                modifier = Modifier.weight(1.0f),
                contentAlignment = Alignment.Center
            ) {
                // The done button is 40dp in the MobileLandscape breakpoint and 54dp otherwise.
                // aspectRatio keeps it square, and the round shape makes it a circle filled with
                // the primary action colour.
                val breakpoint = LocalBreakpoint.current
                val view = LocalView.current
                CircuitSurface(
                    {
                        // Done bypasses the processor entirely: it gives a haptic tap and calls
                        // onDonePressed, whatever the current input.
                        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                        onDonePressed()
                    },
                    Modifier
                        .size(if (breakpoint == Breakpoint.MobileLandscape) 40.0.dp else 54.0.dp)
                        .aspectRatio(1.0f),
                    AppTheme.shapes.round,
                    AppTheme.colors.fill.action.primary,
                    content = {
                        Icon(
                            imageVector = Icons.Default.Check,
                            contentDescription = null
                        )
                    }
                )
            }
            // The backspace key takes its 48dp icon from IconButton and fills the third weighted
            // column.
            IconButton(
                vector = ImageVector.vectorResource(R.drawable.ic_backspace_48),
                contentDescription = stringResource(R.string.back),
                // Calls onBackspacePressed only when there was no input left to delete
                onClick = { timeProcessor.handleBackspace(onBackspacePressed) },
                modifier = Modifier.weight(1.0f)
            )
        }
    }
}
