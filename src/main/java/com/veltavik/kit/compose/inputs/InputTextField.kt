/*
 * Adapts the kit's colour type and callback style to StatefulTextField. The caller keeps the
 * String and receives every edit through onValueChange. Only the fill and the unfocused border are
 * taken from TextFieldColors.
 */
package com.veltavik.kit.compose.inputs

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Shape
import app.theme2.CircuitShapes

/**
 * A text field for callers holding a String, in [colors]: the kit's [StatefulTextField], which
 * takes no focus while not [enabled] and hands the keyboard's action to [onImeAction].
 */
@Composable
fun InputTextField(
  value: String,
  onValueChange: (String) -> Unit,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  onImeAction: () -> Unit = {},
  onFocus: () -> Unit = {},
  leadingIcon: @Composable (() -> Unit)? = null,
  placeholder: String = "",
  colors: TextFieldColors,
  shape: Shape = CircuitShapes.small,
  keyboardOptions: KeyboardOptions = KeyboardOptions(),
  contentPadding: PaddingValues? = null,
) {
  // canFocus is added after the caller's own modifiers on the same chain. The single-lambda
  // KeyboardActions runs for every IME action, so Done, Search and Next all call onImeAction,
  // whatever imeAction keyboardOptions sets.
  StatefulTextField(
    value = value,
    onValueChange = onValueChange,
    modifier = modifier.focusProperties { canFocus = enabled },
    onFocus = onFocus,
    leadingIcon = leadingIcon,
    placeholder = placeholder,
    containerColor = colors.containerColor,
    unfocusedBorderColor = colors.unfocusedBorderColor,
    shape = shape,
    keyboardOptions = keyboardOptions,
    keyboardActions = KeyboardActions { onImeAction() },
    contentPadding = contentPadding,
  )
}
