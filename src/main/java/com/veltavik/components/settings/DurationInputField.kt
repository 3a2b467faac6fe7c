/*
 * Edits a duration as two digit-only fields, minutes and seconds, each held as separate nullable
 * state. Every edit recombines both into a Duration, or null when both are empty, and passes it to
 * onDurationChanged. When either field gains focus, the pair is normalized first, so extra seconds
 * roll into minutes. On first composition the minutes field takes focus. Done on the seconds field
 * reports the value and then calls onDoneClick.
 */
package com.veltavik.components.settings

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.veltavik.components.animations.AnimatedVisibilityNotNull
import com.veltavik.components.compose.CircuitIconButton
import com.veltavik.kit.compose.inputs.TextField
import com.veltavik.kit.compose.inputs.TextFieldColors
import com.eltavo.route_optimiser.R

import focus.awaitFocusReady as waitForFocusTarget
import focus.requestFocusFor

import org.threeten.bp.Duration

import com.veltavik.kit.compose.theme.AppTheme

@Composable
fun DurationInputField(
  duration: Duration?,
  defaultValue: Duration,
  onDurationChanged: (Duration?) -> Unit,
  onDoneClick: () -> Unit,
  modifier: Modifier = Modifier
) {
  // A zero part becomes null so the field shows its placeholder instead; e.g. 125 seconds starts
  // as minutes 2.
  var minutes by remember { mutableStateOf(duration?.toMinutes()?.takeIf { it > 0 }) }
  // Only the remainder past whole minutes is kept: 125 rem 60 = 5, while exactly 2 minutes gives
  // null seconds.
  var seconds by remember { mutableStateOf(duration?.seconds?.rem(60L)?.takeIf { it > 0 }) }

  // Remembered so the same requesters survive recomposition; minutesFocus gets the initial focus
  // and secondsFocus is the target of Next.
  val minutesFocus = remember { FocusRequester() }
  val secondsFocus = remember { FocusRequester() }

  // Normalizes the entered values (e.g. 90 seconds becomes 1 minute 30 seconds) when a field gains focus
  val onFocus = remember(onDurationChanged) {
    {
      // If both fields are empty this is null and nothing is rewritten; a total of zero, such as 0
      // and 0, clears both fields to null.
      val lastDuration = toDuration(minutes = minutes, seconds = seconds)
      if (lastDuration != null) {
        minutes = lastDuration.toMinutes().takeIf { it > 0 }
        seconds = lastDuration.seconds.rem(60L).takeIf { it > 0 }
      }
      // The value is reported on every focus gain, even when normalization changed nothing.
      onDurationChanged(toDuration(minutes = minutes, seconds = seconds))
    }
  }

  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(16.dp),
    verticalAlignment = Alignment.Top
  ) {
    Column(
      Modifier.weight(1f),
      Arrangement.Top,
      Alignment.Start
    ) {
      Title(stringResource(R.string.minutes_selection_title))

      // The default's minutes show as a hint only while seconds are empty, otherwise 0; e.g. a
      // default of 90 seconds gives a hint of 1 here and 30 in the seconds field while the other
      // field is empty.
      NumberTextField(
        minutes,
        (defaultValue.takeIf { seconds == null } ?: Duration.ZERO).toMinutes(),
        minutesFocus,
        remember(onDurationChanged) {
          {
            minutes = it; onDurationChanged(toDuration(minutes = minutes, seconds = seconds))
          }
        },
        remember(onDurationChanged) {
          {
            // The clear button empties this field and reports the sum of what remains.
            minutes = null; onDurationChanged(toDuration(minutes = minutes, seconds = seconds))
          }
        },
        ImeAction.Next,
        { secondsFocus.requestFocus() },
        onFocus = onFocus
      )
    }

    Column(
      Modifier.weight(1f),
      Arrangement.Top,
      Alignment.Start
    ) {
      Title(stringResource(R.string.seconds_selection_title))

      NumberTextField(
        seconds,
        (defaultValue.takeIf { minutes == null } ?: Duration.ZERO).seconds.rem(60L),
        secondsFocus,
        remember(onDurationChanged) {
          {
            seconds = it
            onDurationChanged(toDuration(minutes = minutes, seconds = seconds))
          }
        },
        remember(onDurationChanged) {
          {
            seconds = null
            onDurationChanged(toDuration(minutes = minutes, seconds = seconds))
          }
        },
        ImeAction.Done,
        {
          // The current value is reported again before onDoneClick, so the caller holds the latest
          // duration when it handles Done.
          onDurationChanged(toDuration(minutes = minutes, seconds = seconds))
          onDoneClick()
        },
        onFocus = onFocus
      )
    }
  }

  // Keyed on Unit, so focus is requested once, after waitForFocusTarget returns, not on each
  // recomposition.
  LaunchedEffect(Unit) {
    waitForFocusTarget()
    requestFocusFor(minutesFocus)
  }
}

@Composable
private fun NumberTextField(
  value: Long?,
  placeholder: Long,
  focusRequester: FocusRequester,
  onValueChange: (value: Long?) -> Unit,
  onClick: () -> Unit,
  imeAction: ImeAction,
  onNext: () -> Unit,
  onFocus: () -> Unit,
) {
  // A new TextFieldValue is built on each composition with the cursor at the end, so the caret
  // stays after the last digit.
  val text = value?.toString() ?: ""
  TextField(
    value = TextFieldValue(text = text, selection = TextRange(text.length)),
    modifier = Modifier.onFocusChanged(remember(onFocus) {
      {
        if (it.isFocused) {
          onFocus()
        }
      }
    }),
    onValueChange = remember(onValueChange) {
      {
        // Non-digits are dropped and only the last five digits are kept: typing "123456" gives
        // 23456, and an empty result becomes null.
        onValueChange(
          it.text.filter { it.isDigit() }.takeLast(5).toLongOrNull()
        )
      }
    },
    focusRequester = focusRequester,
    placeholder = placeholder.toString(),
    trailingIcon = {
      AnimatedVisibilityNotNull(
        value,
        enter = fadeIn(animationSpec = tween(200)) +
            scaleIn(animationSpec = tween(200)),
        exit = fadeOut(animationSpec = tween(200)) +
            scaleOut(animationSpec = tween(200))
      ) {
        // Shown only while the value is non-null; it calls onClick, which clears the field.
        CircuitIconButton(onClick) {
          Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
      }
    },
    colors = TextFieldColors.colors(),
    shape = AppTheme.shapes.roundedCorner,
    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 16.dp),
    keyboardOptions = KeyboardOptions(
      capitalization = KeyboardCapitalization.None,
      keyboardType = KeyboardType.Number,
      imeAction = imeAction
    ),
    keyboardActions = KeyboardActions {
      // The same action runs whichever IME action the field was given.
      onNext()
    }
  )
}

@Composable
private fun Title(text: String) {
  Text(
    text = text,
    modifier = Modifier.padding(bottom = 8.dp),
    color = AppTheme.colors.textSecondary,
    overflow = TextOverflow.Ellipsis,
    maxLines = 1,
    style = AppTheme.typography.body1
  )
}

/**
 * Null only when both parts are null; otherwise a missing part counts as 0, e.g. 2 and 75 give 195
 * seconds.
 */
private fun toDuration(minutes: Long?, seconds: Long?): Duration? =
  if (minutes == null && seconds == null) null
  else Duration.ofMinutes(minutes ?: 0).plusSeconds(seconds ?: 0)
