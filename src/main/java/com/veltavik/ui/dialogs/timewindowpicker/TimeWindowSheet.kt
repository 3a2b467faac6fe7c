/*
 * Builds a bottom sheet for editing a start and end time, with tappable fields and an on-screen
 * keypad. TimeWindowSheet keeps one TimeWindowEdit (two TimeFieldValue entries plus which field
 * has focus) and passes it as a State to TimeInputFields and TimeInputKeyboard. Every edit goes
 * back through one callback, which stores the new edit and reports a
 * TimeWindowPickerDialog.TimeWindow converted with toLocalTime. Keypad input goes to the focused
 * field, and completing the start moves focus to the end. Done runs markValidity on both fields
 * first and only then calls the caller's handler.
 */
package com.veltavik.ui.dialogs.timewindowpicker

import android.text.format.DateFormat
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.veltavik.components.animations.AnimatedVisibilityNotNull
import com.veltavik.components.compose.sheetHeaderWithDoneButton
import com.veltavik.components.layouts.Breakpoint
import com.veltavik.components.layouts.BreakpointLayout
import com.veltavik.components.layouts.LocalBreakpoint
import com.veltavik.components.timekeyboard.TimePickerKeyboard
import com.veltavik.kit.compose.base.CircuitSurface
import com.veltavik.kit.compose.base.CircuitDivider as Divider
import com.veltavik.kit.compose.buttons.CircuitToggleButton
import app.ui.button.ButtonToggleSpec
import com.eltavo.route_optimiser.R
import timefield.TimeFieldValue
import com.veltavik.kit.compose.theme.AppTheme
import timeinput.TimeDigits
import timeinput.TimeInput
import org.threeten.bp.DateTimeException
import org.threeten.bp.LocalTime
import org.threeten.bp.temporal.ChronoField

/**
 * Lays the fields and keypad side by side on MobileLandscape and stacks them otherwise. In both
 * layouts they share the same edit state and callbacks.
 */
@Composable
fun TimeWindowSheet(
    state: TimeWindowPickerDialog.TimeWindow,
    onDoneClick: () -> Unit,
    onClearClick: () -> Unit,
    onTimeWindowUpdated: (TimeWindowPickerDialog.TimeWindow) -> Unit,
    modifier: Modifier = Modifier,
    is24Hour: Boolean = DateFormat.is24HourFormat(LocalContext.current)
) {
    // Remembered with no keys, so later changes to state or is24Hour do not reset the edit after
    // first composition. From then on the sheet owns the working copy, and focus always starts on
    // the start field.
    val editState = remember {
        mutableStateOf(
            TimeWindowEdit(
                start = TimeFieldValue(state.startTime, is24Hour),
                end = TimeFieldValue(state.endTime, is24Hour),
                focus = TimeField.Start
            )
        )
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Reads editState when invoked, not when created, so it always sees the latest edit even
        // though only onDoneClick is a key. The marked copy is stored first so that the error
        // texts show even when the sheet stays open.
        val onDoneClicked: () -> Unit = remember(onDoneClick) {
            {
                editState.value = editState.value.copy(
                    start = editState.value.start.markValidity(),
                    end = editState.value.end.markValidity()
                )

                // A null time passes this check, because the safe calls yield null and null !=
                // false. Only a time whose isComplete() is false blocks the call. For example, an
                // empty start with a half-typed end sets hasError on the end and does not call
                // onDoneClick.
                if (editState.value.start.time?.valid()?.isComplete() != false &&
                    editState.value.end.time?.valid()?.isComplete() != false
                ) {
                    onDoneClick()
                }
            }
        }
        // The left action calls onClearClick directly and does not touch editState, so any reset
        // of the fields is up to the caller.
        sheetHeaderWithDoneButton(
            text = stringResource(R.string.stop_setting_arrival_time_title),
            onDone = onDoneClicked,
            onLeftClick = onClearClick
        )
        Divider()
        BreakpointLayout {
            // Read inside BreakpointLayout so the choice of layout below follows the current
            // breakpoint.
            val breakpoint = LocalBreakpoint.current
            // Every change, including a focus-only tap, is reported to the caller. Each reported
            // time is null unless toLocalTime can build a full time from that field.
            val onStateChanged: (TimeWindowEdit) -> Unit = remember(onTimeWindowUpdated) {
                { newState ->
                    editState.value = newState
                    onTimeWindowUpdated(
                        TimeWindowPickerDialog.TimeWindow(
                            startTime = newState.start.time?.toLocalTime(newState.start.format),
                            endTime = newState.end.time?.toLocalTime(newState.end.format)
                        )
                    )
                }
            }
            // In landscape each half gets weight 1f, separated by a 1dp full-height line.
            // Otherwise a Divider separates the stacked fields from the keypad.
            if (breakpoint == Breakpoint.MobileLandscape) {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    TimeInputFields(
                        is24Hour = is24Hour,
                        state = editState,
                        onChange = onStateChanged,
                        modifier = Modifier.weight(1f)
                    )
                    Box(
                        Modifier
                            .fillMaxHeight()
                            .width(1.dp)
                            .background(AppTheme.colors.outline.neutral.secondary)
                    )
                    TimeInputKeyboard(
                        is24Hour = is24Hour,
                        state = editState,
                        onChange = onStateChanged,
                        onDone = onDoneClicked,
                        modifier = Modifier.weight(1f)
                    )
                }
            } else {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    TimeInputFields(
                        is24Hour = is24Hour,
                        state = editState,
                        onChange = onStateChanged,
                        modifier = Modifier.fillMaxWidth()
                    )
                    Divider()
                    TimeInputKeyboard(
                        is24Hour = is24Hour,
                        state = editState,
                        onChange = onStateChanged,
                        onDone = onDoneClicked,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }
}

/**
 * In 24-hour mode the two fields sit side by side. In 12-hour mode each field gets its own row
 * with an AM/PM toggle next to it. Tapping a field only moves focus. Clearing a field sets its
 * time to null and keeps its focus and format.
 */
@Composable
fun TimeInputFields(
    is24Hour: Boolean,
    state: State<TimeWindowEdit>,
    onChange: (TimeWindowEdit) -> Unit,
    modifier: Modifier = Modifier
) {
    if (is24Hour) {
        Row(
            modifier = modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Title(stringResource(R.string.time_window_start_title))
                TimeEditField(
                    focusedField = state.value.focus,
                    time = state.value.start.time,
                    hasError = state.value.start.hasError,
                    field = TimeField.Start,
                    placeholder = stringResource(R.string.now),
                    onClick = {
                        onChange(state.value.copy(
                            focus = TimeField.Start
                        ))
                    },
                    onClear = {
                        onChange(state.value.copy(
                            start = state.value.start.copy(time = null)
                        ))
                    }
                )
                ErrorText(showError = state.value.start.hasError)
            }
            Column(modifier = Modifier.weight(1f)) {
                Title(stringResource(R.string.time_window_end_title))
                TimeEditField(
                    focusedField = state.value.focus,
                    time = state.value.end.time,
                    hasError = state.value.end.hasError,
                    field = TimeField.End,
                    placeholder = stringResource(R.string.anytime),
                    onClick = {
                        onChange(
                            state.value.copy(
                                focus = TimeField.End,
                            ))
                    },
                    onClear = {
                        onChange(
                            state.value.copy(
                                end = state.value.end.copy(time = null)
                            ))
                    }
                )
                ErrorText(showError = state.value.end.hasError)
            }
        }
    } else {
        // The rows below are aligned to the bottom so the toggle lines up with the field's
        // surface.
        Column(
            modifier = modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Title(stringResource(R.string.time_window_start_title))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Bottom
            ) {
                TimeEditField(
                    focusedField = state.value.focus,
                    time = state.value.start.time,
                    hasError = state.value.start.hasError,
                    field = TimeField.Start,
                    placeholder = stringResource(R.string.now),
                    onClick = {
                        onChange(
                            state.value.copy(
                                focus = TimeField.Start
                            ))
                    },
                    onClear = {
                        onChange(
                            state.value.copy(
                                start = state.value.start.copy(time = null)
                            ))
                    },
                    modifier = Modifier.weight(1f)
                )
                // The cast relies on start.format being TwelveHours whenever is24Hour is false;
                // any other format would throw here.
                AmPmToggle(
                    value = state.value.start.format as TimeFormat.TwelveHours,
                    modifier = Modifier.weight(1f),
                    onChange = {
                        onChange(
                            state.value.copy(
                                start = state.value.start.copy(
                                    format = it
                                )
                            )
                        )
                    }
                )
            }
            // ErrorText is shown under each row, so the start error appears between the two
            // fields.
            ErrorText(showError = state.value.start.hasError)
            Title(stringResource(R.string.time_window_end_title))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Bottom
            ) {
                TimeEditField(
                    focusedField = state.value.focus,
                    time = state.value.end.time,
                    hasError = state.value.end.hasError,
                    field = TimeField.End,
                    placeholder = stringResource(R.string.anytime),
                    onClick = {
                        onChange(
                            state.value.copy(
                                focus = TimeField.End
                            ))
                    },
                    onClear = {
                        onChange(
                            state.value.copy(
                                end = state.value.end.copy(time = null)
                            ))
                    },
                    modifier = Modifier.weight(1f)
                )
                // The end field has the same precondition as the start: its format must be
                // TwelveHours when this branch runs.
                AmPmToggle(
                    value = state.value.end.format as TimeFormat.TwelveHours,
                    modifier = Modifier.weight(1f),
                    onChange = {
                        onChange(
                            state.value.copy(
                                end = state.value.end.copy(
                                    format = it
                                )
                            )
                        )
                    }
                )
            }
            ErrorText(showError = state.value.end.hasError)
        }
    }
}

/**
 * The border colour is picked in priority order: an error beats focus, which beats the neutral
 * outline. The change is animated. Tapping anywhere on the surface calls onClick.
 */
@Composable
fun TimeEditField(
    focusedField: TimeField,
    time: TimeInput?,
    hasError: Boolean,
    field: TimeField,
    placeholder: String,
    onClick: () -> Unit,
    onClear: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        val borderColor by animateColorAsState(
            if (hasError) AppTheme.colors.outline.negative.primary
            else if (focusedField == field) AppTheme.colors.outline.accent.primary
            else AppTheme.colors.outline.neutral.secondary,
            label = "border color"
        )
        CircuitSurface(
            onClick,
            Modifier.fillMaxWidth(),
            AppTheme.shapes.medium,
            AppTheme.colors.surface.neutral.quaternary,
            border = BorderStroke(1.dp, borderColor),
        ) {
            Box(modifier = Modifier) {
                Row(
                    modifier = Modifier
                        .heightIn(min = 56.dp)
                        .padding(start = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    val text = if (time != null) {
                        val integration = time.value
                        // Position of the colon between the hour and minute digits, -1 for none
                        val colonIndex = when (integration.digits.size) {
                            in 0..2 -> -1
                            // With three digits, the colon goes after the first digit when
                            // TimeDigits.isValidTime accepts digit 0 as the hour and numberIn(1,
                            // 2) as the minutes; otherwise it goes after the second. If accepted,
                            // digits 9,3,0 show as 9:30. With four or more digits the colon is
                            // always after the second digit, so 1,2,3,4 shows as 12:34. With up to
                            // two digits no colon is shown.
                            3 -> {
                                if (TimeDigits.isValidTime(integration.numberAt(0), integration.numberIn(1, 2))) 1 else 2
                            }
                            else -> 2
                        }

                        // The colon is appended before the digit at colonIndex, so index 1 puts it
                        // after the first digit. A colonIndex of -1 never matches, so the digits
                        // are printed as they are.
                        buildString {
                            integration.digits.forEachIndexed { index, c ->
                                if (index == colonIndex) {
                                    append(":")
                                }
                                append(c)
                            }
                        }
                    } else placeholder
                    // Typed digits use the primary content colour. The placeholder uses the dimmer
                    // tertiary colour.
                    val color: Color =
                        if (time != null) AppTheme.colors.content.neutral.primary else AppTheme.colors.content.neutral.tertiary

                    // When empty, the cursor sits before the placeholder. When filled, it sits
                    // after the digits. In both cases it shows only while this field has focus.
                    if (time == null) Cursor(visible = focusedField == field)
                    Text(
                        text = text,
                        modifier = Modifier
                            .padding(vertical = 12.dp)
                            .padding(start = 1.dp, end = 1.dp),
                        color = color,
                        style = AppTheme.typography.body.large
                    )
                    if (time != null) Cursor(visible = focusedField == field)
                }
                // The clear button fades and scales in only while a time is present. It is aligned
                // to the end of the box, over the row.
                AnimatedVisibilityNotNull(
                    time,
                    modifier = Modifier.align(Alignment.CenterEnd).size(48.dp),
                    enter = fadeIn(tween(200)) + scaleIn(tween(200)),
                    exit = fadeOut(tween(200)) + scaleOut(tween(200))
                ) {
                    ClearButton(onClick = onClear)
                }
            }
        }
    }
}

/**
 * A 1dp by 16dp vertical bar that animates in and out with visible.
 */
@Composable
fun Cursor(visible: Boolean) {
    AnimatedVisibility(
        visible = visible
    ) {
        Divider(
            Modifier
                .padding(horizontal = 1.dp)
                .size(1.dp, 16.dp)
                .background(AppTheme.colors.outline.negative.primary)
        )
    }
}

/**
 * Bridges the keypad and the shared edit. All results go through onChange, so the parent stores
 * them and reports them upward.
 */
@Composable
fun TimeInputKeyboard(
    is24Hour: Boolean,
    state: State<TimeWindowEdit>,
    onChange: (TimeWindowEdit) -> Unit,
    onDone: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The keyboard types into the focused field. A whole time moves the focus from start to end
    // (start is checked as it is left); backspace in an empty end field goes back to start.
    TimePickerKeyboard(
        timeInput = when (state.value.focus) {
            // The keypad only ever sees the focused field's input, so switching focus switches
            // which value it edits.
            TimeField.Start -> state.value.start.time
            TimeField.End -> state.value.end.time
        },
        onTimeChanged = {
            onChange(
                when (state.value.focus) {
                    // Any keystroke clears that field's hasError, so the error text disappears as
                    // soon as the user edits again.
                    TimeField.Start -> state.value.copy(start = state.value.start.copy(time = it, hasError = false))
                    TimeField.End -> state.value.copy(end = state.value.end.copy(time = it, hasError = false))
                }
            )
        },
        onTimeConsideredComplete = {
            if (state.value.focus == TimeField.Start) {
                // Only a completed start moves on. Completing the end field does nothing here,
                // which leaves it focused until Done.
                onChange(
                    state.value.copy(
                        focus = TimeField.End,
                        start = state.value.start.markValidity()
                    )
                )
            }
        },
        onBackspacePressed = {
            if (state.value.focus == TimeField.End) {
                // This handler only moves focus back to the start field. It does nothing while the
                // start already has focus.
                onChange(state.value.copy(focus = TimeField.Start))
            }
        },
        onDonePressed = onDone,
        isCompact = LocalBreakpoint.current == Breakpoint.MobileLandscape,
        modifier = modifier
    )
}

/**
 * Replaces time with the result of valid(). hasError is true only when that result is non-null and
 * isComplete() is false. A null time gives validTime null, the elvis gives true, and !true leaves
 * hasError false, so an empty field is never an error.
 */
fun TimeFieldValue.markValidity(): TimeFieldValue {
    val validTime = time?.valid()

    return copy(
        time = validTime,
        hasError = !(validTime?.isComplete() ?: true)
    )
}

/**
 * A one-line label that ellipsizes instead of wrapping.
 */
@Composable
fun Title(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(bottom = 8.dp),
        color = AppTheme.colors.content.neutral.secondary,
        style = AppTheme.typography.body.medium,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

@Composable
fun ErrorText(showError: Boolean) {
    // The Text is always composed with a minimum height of 16dp, even with an empty message.
    // Because of this the layout keeps its height when an error appears or goes away.
    val style: TextStyle = AppTheme.typography.body.small
    val errorMessage = if (showError)
        stringResource(R.string.invalid_time_input_text) else ""
    val color: Color = AppTheme.colors.content.negative.secondary
    Text(
        text = errorMessage,
        modifier = Modifier
            .padding(vertical = 4.dp)
            .heightIn(min = 16.dp),
        color = color,
        style = style
    )
}

/**
 * Tapping the option that is already selected also flips the value through toggle. So every tap
 * changes AM to PM or back.
 */
@Composable
fun AmPmToggle(
    value: TimeFormat.TwelveHours,
    modifier: Modifier = Modifier,
    onChange: (TimeFormat.TwelveHours) -> Unit = {}
) {
    CircuitToggleButton(
        selectedValue = value,
        onChanged = onChange,
        buttons = listOf(
            ButtonToggleSpec(
                value = TimeFormat.TwelveHours.AM,
                text = stringResource(R.string.time_setting_am)
            ),
            ButtonToggleSpec(
                value = TimeFormat.TwelveHours.PM,
                text = stringResource(R.string.time_setting_pm)
            )
        ),
        modifier = modifier,
        onReselected = {
            onChange(value.toggle())
        }
    )
}

/**
 * Flips between the two halves of the day.
 */
private fun TimeFormat.TwelveHours.toggle(): TimeFormat.TwelveHours {
    return when (this) {
        TimeFormat.TwelveHours.AM -> TimeFormat.TwelveHours.PM
        TimeFormat.TwelveHours.PM -> TimeFormat.TwelveHours.AM
    }
}

/**
 * Returns null unless the input is complete and both hour and minute parse. LocalTime.of throws
 * DateTimeException outside 0–23 hours or 0–59 minutes, and that is turned into null.
 */
fun TimeInput.toLocalTime(format: TimeFormat): LocalTime? {
    val parsedTime = if (isComplete()) {
        val hour = value.toHour()
        val minute = value.toMinute()

        if (hour != null && minute != null) {
            try {
                LocalTime.of(hour, minute)
            } catch (e: DateTimeException) {
                null
            }
        } else null
    } else null

    return when (format) {
        is TimeFormat.TwelveHours -> {
            // Setting AMPM_OF_DAY keeps the hour within its half and moves it into the chosen
            // half. For example, 03:15 with PM gives 15:15, and 12:30 with AM gives 00:30. A time
            // already in the chosen half is unchanged, so 12:30 with PM stays 12:30.
            parsedTime?.with(
                ChronoField.AMPM_OF_DAY,
                if (format is TimeFormat.TwelveHours.PM) 1L else 0L
            )
        }
        TimeFormat.TwentyFourHours -> {
            // In 24-hour format the parsed time is returned as it is.
            parsedTime
        }
    }
}
