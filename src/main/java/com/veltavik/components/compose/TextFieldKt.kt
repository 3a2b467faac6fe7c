/*
 * A single-line text input whose text is owned by the caller through value and onValueChange,
 * while cursor and selection are kept in local state and merged with that text on every
 * composition. Focus is read from an interaction source shared with the inner field, and it drives
 * the default border color. When the text is empty, a placeholder is drawn beneath the field.
 * Focus can be requested when the field enters composition, and each focused event calls
 * onFocusAction. A trailing slot sits to the right of the input inside a full-width surface.
 */
package com.veltavik.components.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.RelocationRequester
import androidx.compose.ui.layout.relocationRequester
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.veltavik.kit.compose.base.CircuitSurface
import com.veltavik.kit.compose.theme.CircuitTheme

@Composable
public fun CircuitTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    requestFocus: Boolean = false,
    onFocusAction: () -> Unit = {},
    trailingContent: @Composable () -> Unit = {},
    placeholder: String = "",
    borderWidth: Dp? = 1.dp,
    borderColor: Color? = null,
    shape: Shape = CircuitTheme.shapes.small,
    backgroundColor: Color = Color.Transparent,
    textStyle : TextStyle = CircuitTheme.typography.body.regular,
    keyboardOptions: KeyboardOptions = KeyboardOptions(),
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
) {
    // The same instance is passed to BasicTextField below, so isFocused tracks that field's focus.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // An explicit borderColor always wins; otherwise the border is strong primary while focused
    // and medium neutral when not, and it recomposes as focus changes.
    val borderColor = borderColor ?: if (isFocused) CircuitTheme.colors.border.primary.strong else CircuitTheme.colors.border.neutral.medium

    // Keeps cursor and selection across recompositions while the text itself always comes from [value].
    var tmpValue by remember { mutableStateOf(TextFieldValue(value, TextRange(value.length))) }
    // If the caller rejects or rewrites an edit, the field still shows value rather than the typed
    // text, but the cursor and selection from the last edit are reused. For example, "abc" starts
    // with the cursor at 3.
    val tfValue = tmpValue.copy(text = value)
    val customTextSelectionColors = TextSelectionColors(
        handleColor = CircuitTheme.colors.content.primary.medium,
        backgroundColor = CircuitTheme.colors.content.primary.weak
    )

    val relocationRequester = remember { RelocationRequester() }
    val focusRequester = remember { FocusRequester() }

    // LaunchedEffect(Unit) runs when it enters composition. If requestFocus turns false and then
    // true again, the effect leaves and re-enters composition, so focus is requested again.
    if (requestFocus) {
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }

    // Themed selection handle and highlight colors apply only inside this subtree.
    CompositionLocalProvider(LocalTextSelectionColors provides customTextSelectionColors) {
        CircuitSurface(
            modifier = modifier.fillMaxWidth(),
            shape = shape,
            backgroundColor = backgroundColor,
            border = borderWidth?.let { BorderStroke(borderWidth, borderColor) },
        ) {
            Box {
                // The placeholder is placed in the Box before the Row, so it sits under the input
                // and disappears once value is non-empty.
                if (value.isEmpty()) {
                    Text(
                        text = placeholder,
                        modifier = Modifier.fillMaxWidth().padding(contentPadding).align(Alignment.CenterStart),
                        style = textStyle.copy(color = CircuitTheme.colors.content.neutral.weak),
                    )
                }
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier.align(Alignment.CenterStart),
                ) {
                    // weight(1f) gives the field all the row width left after the trailing
                    // content, and contentPadding applies inside the clickable area.
                    @Suppress("OPT_IN_USAGE")
                    BasicTextField(
                        value = tfValue,
                        onValueChange = {
                            tmpValue = it

                            if (value != it.text) {
                                // tmpValue is updated on every change so cursor moves are kept,
                                // but the caller is notified only when the text differs, so
                                // selection-only changes never reach onValueChange.
                                onValueChange(it.text)
                            }
                        },
                        singleLine = true,
                        cursorBrush = SolidColor(CircuitTheme.colors.content.primary.medium),
                        textStyle = textStyle.copy(color = CircuitTheme.colors.content.neutral.strong),
                        keyboardOptions = keyboardOptions,
                        modifier = Modifier
                            .weight(1f)
                            .padding(contentPadding)
                            .focusRequester(focusRequester)
                            .relocationRequester(relocationRequester)
                            .onFocusEvent {
                                // Focus events also report unfocused states; this check limits the
                                // callback to events where the field is focused.
                                if (it.isFocused) {
                                    onFocusAction()
                                }
                            },
                        interactionSource = interactionSource,
                    )
                    // The row aligns the field to Top, but the trailing content is centred
                    // vertically against it.
                    Box(
                        modifier = Modifier.align(Alignment.CenterVertically)
                    ) {
                        trailingContent()
                    }
                }
            }
        }
    }
}
