/*
 * Draws a themed text input: a clickable CircuitSurface holds a row with an optional leading icon,
 * a weighted box where a placeholder sits under a BasicTextField, and an optional trailing icon.
 * Focus state flows from the BasicTextField through a shared interaction source back into the
 * border color. The same focus requester serves both a tap on the surface and the field itself, so
 * the whole surface acts as the hit area. StatefulTextField adapts this to callers that hold a
 * plain String by keeping the cursor and selection in remembered state. TextFieldIcon pads and
 * tints icon content for the icon slots.
 */
package com.veltavik.kit.compose.inputs

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.veltavik.kit.compose.base.CircuitSurface
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.veltavik.kit.compose.theme.LocalCircuitTypography
import app.theme2.CircuitShapes

/**
 * Renders the field from a caller-owned TextFieldValue; every edit, cursor move or selection
 * change is sent to onValueChange and shows only once the caller passes the new value back.
 */
@OptIn(ExperimentalComposeUiApi::class, ExperimentalFoundationApi::class)
@Composable
fun TextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    onFocus: () -> Unit = {},
    focusRequester: FocusRequester = remember { FocusRequester() },
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    placeholder: String = "",
    placeholderColor: Color = LocalCircuitColors.current.content.neutral.weak,
    borderWidth: Dp? = Dp(1f),
    borderColor: Color? = null,
    shape: Shape = CircuitShapes.small,
    containerColor: Color = LocalCircuitColors.current.background.neutral.weak,
    textStyle: TextStyle = LocalCircuitTypography.current.body.regular,
    textColor: Color = LocalCircuitColors.current.content.neutral.strong,
    keyboardOptions: KeyboardOptions = KeyboardOptions(),
    keyboardActions: KeyboardActions = KeyboardActions(),
    contentPadding: PaddingValues? = null,
    maxLines: Int = 1,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    colors: TextFieldColors? = null,
) {
    // This source is handed to BasicTextField, so isFocused follows real text focus; the surface's
    // clickable gets its own separate source.
    val tapInteractionSource = remember { MutableInteractionSource() }
    val isFocused by tapInteractionSource.collectIsFocusedAsState()
    // Precedence: an explicit borderColor always wins, even while focused; otherwise focus gives
    // the accent color, and unfocused falls back from colors.unfocusedBorderColor to the neutral
    // medium border.
    val color = (borderColor ?: if (isFocused) {
        LocalCircuitColors.current.border.accent.strong
    } else {
        colors?.unfocusedBorderColor ?: LocalCircuitColors.current.border.neutral.medium
    })
    // The default horizontal inset is 8dp with no leading icon and 16dp with one; top and bottom
    // stay 12dp. The same padding goes to the placeholder and the field so the placeholder text
    // starts where the cursor does.
    val padding = contentPadding ?: PaddingValues(
        start = if (leadingIcon == null) 8.dp else 16.dp,
        top = 12.dp,
        end = if (leadingIcon == null) 8.dp else 16.dp,
        bottom = 12.dp
    )

    // Provided at the CompositionLocalProvider below so the selection handles and highlight inside
    // BasicTextField use the theme accent.
    val textSelectionColors = TextSelectionColors(
        handleColor = LocalCircuitColors.current.content.accent.medium,
        backgroundColor = LocalCircuitColors.current.content.accent.subtle,
    )

    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // Can be null, in which case the surface tap only requests focus and does not show a keyboard.
    val keyboardController = LocalSoftwareKeyboardController.current

    CompositionLocalProvider(LocalTextSelectionColors provides textSelectionColors) {
        // With borderWidth null, no border is drawn and the computed color goes unused; heightIn
        // keeps the surface at least 56dp tall even for small text styles.
        CircuitSurface(
            modifier = modifier
                .fillMaxWidth()
                .heightIn(min = 56.dp)
                // Tapping anywhere on the surface focuses the field and opens the keyboard.
                .clickable(
                    indication = null,
                    onClick = {
                        keyboardController?.show()
                        focusRequester.requestFocus()
                    },
                    interactionSource = remember { MutableInteractionSource() }
                ),
            shape = shape,
            color = colors?.containerColor ?: containerColor,
            border = borderWidth?.let { borderWidth ->
                BorderStroke(borderWidth, color)
            },
        ) {
            // The box takes weight(1f), so the field gets whatever width the two icon slots leave.
            Row(verticalAlignment = verticalAlignment) {
                // Icons receive textColor at full alpha, so a plain Icon matches the typed text
                // unless the slot sets its own color.
                CompositionLocalProvider(
                    LocalContentColor provides textColor,
                    LocalContentAlpha provides 1f,
                ) {
                    leadingIcon?.invoke()
                }
                Box(Modifier.weight(1f)) {
                    // The placeholder appears only while the text is empty. It is declared before
                    // the field, so the field draws over it in the box.
                    if (value.text.isEmpty()) {
                        Text(
                            text = placeholder,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(padding)
                                .align(Alignment.CenterStart),
                            maxLines = maxLines,
                            style = textStyle.copy(color = placeholderColor),
                        )
                    }
                    // singleLine is turned on only when maxLines is 1; for example, maxLines = 3
                    // lets the text wrap onto at most three lines.
                    BasicTextField(
                        value = value,
                        onValueChange = onValueChange,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(padding)
                            .focusRequester(focusRequester)
                            .bringIntoViewRequester(bringIntoViewRequester)
                            .onFocusEvent {
                                // Focus events also report loss of focus, so onFocus runs only for
                                // events where the field is focused, never on blur.
                                if (it.isFocused) {
                                    onFocus()
                                }
                            },
                        textStyle = textStyle.copy(color = textColor),
                        keyboardOptions = keyboardOptions,
                        keyboardActions = keyboardActions,
                        singleLine = maxLines == 1,
                        maxLines = maxLines,
                        interactionSource = tapInteractionSource,
                        cursorBrush = SolidColor(LocalCircuitColors.current.content.accent.medium),
                    )
                }
                CompositionLocalProvider(
                    LocalContentColor provides textColor,
                    LocalContentAlpha provides 1f,
                ) {
                    trailingIcon?.invoke()
                }
            }
        }
    }
}

/**
 * Wraps TextField for a String value. It does not pass maxLines, so this variant always runs
 * single-line.
 */
@Composable
fun StatefulTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester = remember { FocusRequester() },
    onFocus: () -> Unit = {},
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    placeholder: String = "",
    placeholderColor: Color = LocalCircuitColors.current.content.neutral.weak,
    borderWidth: Dp? = Dp(1f),
    borderColor: Color? = null,
    shape: Shape = CircuitShapes.small,
    containerColor: Color = LocalCircuitColors.current.background.neutral.weak,
    textStyle: TextStyle = LocalCircuitTypography.current.body.regular,
    textColor: Color = LocalCircuitColors.current.content.neutral.strong,
    keyboardOptions: KeyboardOptions = KeyboardOptions(),
    keyboardActions: KeyboardActions = KeyboardActions(),
    contentPadding: PaddingValues? = null,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    unfocusedBorderColor: Color? = null,
) {
    // Remembered state keeps the selection and composition between recompositions, since a String
    // alone cannot carry them.
    var textFieldValueState by remember { mutableStateOf(TextFieldValue(value)) }
    // The caller's String always overrides the stored text, so the caller stays the source of the
    // text while the cursor state stays local.
    val textFieldValue = textFieldValueState.copy(text = value)
    TextField(
        modifier = modifier,
        value = textFieldValue,
        onValueChange = { newValue ->
            textFieldValueState = newValue
            if (value != newValue.text) {
                // Cursor moves and selection changes keep the text the same and only update local
                // state. For example, moving the caret from 2 to 5 in "hello" causes no callback,
                // while typing "x" does.
                onValueChange(newValue.text)
            }
        },
        onFocus = onFocus,
        focusRequester = focusRequester,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        placeholder = placeholder,
        placeholderColor = placeholderColor,
        borderWidth = borderWidth,
        borderColor = borderColor,
        shape = shape,
        containerColor = containerColor,
        textStyle = textStyle,
        textColor = textColor,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        contentPadding = contentPadding,
        verticalAlignment = verticalAlignment,
        colors = unfocusedBorderColor?.let { TextFieldColors(containerColor, it) },
    )
}

/**
 * Its 16dp start padding matches the 16dp inset TextField uses when a leading icon is present.
 * Placed in an icon slot, its neutral medium tint overrides the textColor provided by TextField,
 * because the inner provider wins.
 */
@Composable
fun TextFieldIcon(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Box(modifier.padding(start = 16.dp)) {
        CompositionLocalProvider(
            LocalContentColor provides LocalCircuitColors.current.content.neutral.medium,
            content = content,
        )
    }
}
