/*
 * Builds the delivery-proof input form from a DeliveryState: an attachment carousel, an optional
 * consignee-name field and two note fields. Values flow down from the state and every edit or
 * click flows back up through the lambdas given to DeliveryInputs, so the text these composables
 * show changes only when the caller passes in updated state. Every text field goes through
 * TextInput, which scrolls itself into view on focus, and ConsigneeNameSection turns blank input
 * into null before the caller sees it.
 */
package com.veltavik.ui.delivery.components

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import com.veltavik.kit.compose.inputs.InputTextField
import com.veltavik.kit.compose.inputs.TextFieldColors
import com.veltavik.kit.compose.inputs.TextFieldIcon
import com.veltavik.ui.delivery.DeliveryState
import com.eltavo.route_optimiser.R
import kotlinx.coroutines.launch
import app.ui.context.resolveString as asString
import app.theme2.CircuitShapes as AppShapes
import app.theme2.invoke
import com.veltavik.kit.compose.theme.AppTheme

@Composable
fun DeliveryInputs(
  state: DeliveryState,
  onConsigneeNameChange: (String?) -> Unit,
  onAddSignatureClick: () -> Unit,
  onSignatureClick: (Uri) -> Unit,
  onDeleteSignatureClick: () -> Unit,
  onAddPhoto: () -> Unit,
  onPhotoClick: (Uri) -> Unit,
  onDeletePhoto: (Uri) -> Unit,
  onNoteForRecipientChange: (String) -> Unit,
  onNoteForInternalUseChange: (String) -> Unit,
  modifier: Modifier = Modifier,
) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(16.dp),
    horizontalAlignment = Alignment.Start,
  ) {
    // The carousel shows only when there is at least one attachment, so its add-photo and
    // add-signature buttons are reachable from this form only after something has been attached.
    AnimatedVisibility(visible = state.attachments.isNotEmpty()) {
      DeliveryProofCarousel(
        items = state.attachments,
        onAddPhotoClick = onAddPhoto,
        onAddSignatureClick = onAddSignatureClick,
        onPhotoClick = onPhotoClick,
        onSignatureClick = onSignatureClick,
        onDeletePhotoClick = onDeletePhoto,
        onDeleteSignatureClick = onDeleteSignatureClick,
      )
    }
    // The consignee-name field is shown or hidden by a state flag, and its placeholder is resolved
    // to a String here with asString before it is passed down.
    AnimatedVisibility(visible = state.showConsigneeName) {
      ConsigneeNameSection(
        placeholder = state.consigneeNamePlaceholder.asString(),
        value = state.consigneeName,
        onValueChange = onConsigneeNameChange
      )
    }
    NotesSection(
      recipientNotes = state.recipientNotes,
      onRecipientNotesChange = onNoteForRecipientChange,
      internalNotes = state.internalNotes,
      onInternalNotesChange = onNoteForInternalUseChange
    )
  }
}

@Composable
fun NotesSection(
  recipientNotes: String,
  onRecipientNotesChange: (String) -> Unit,
  internalNotes: String,
  onInternalNotesChange: (String) -> Unit,
  modifier: Modifier = Modifier,
) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    TextInput(
      value = recipientNotes,
      onValueChange = onRecipientNotesChange,
      placeholder = stringResource(R.string.delivery_recipient_notes_placeholder),
      enabled = true,
      icon = R.drawable.recipient_notes
    )
    // This padded Spacer puts a 12dp gap between the two note fields, because this Column uses
    // Arrangement.Top and adds no spacing of its own.
    Spacer(modifier = Modifier.padding(bottom = 12.dp))
    TextInput(
      value = internalNotes,
      onValueChange = onInternalNotesChange,
      placeholder = stringResource(R.string.delivery_internal_notes_placeholder),
      enabled = true,
      icon = R.drawable.edit_outline,
    )
  }
}

@Composable
fun TextInput(
  value: String,
  onValueChange: (String) -> Unit,
  placeholder: String,
  enabled: Boolean,
  icon: Int,
  modifier: Modifier = Modifier,
) {
  // The scope is tied to this composable, so a pending scroll launched on focus is cancelled if
  // the field leaves the composition.
  val coroutineScope = rememberCoroutineScope()
  // The requester is remembered so the same instance stays attached to the modifier across
  // recompositions and the focus callback targets this field.
  val bringIntoViewRequester = remember { BringIntoViewRequester() }

  AppTheme.shapes(0)
  // Every field built here, notes included, asks the keyboard to capitalise each word, and the IME
  // action does nothing.
  InputTextField(
    value = value,
    onValueChange = onValueChange,
    modifier = modifier
      .bringIntoViewRequester(bringIntoViewRequester),
    enabled = enabled,
    onImeAction = {},
    // Scroll the field into view when it is focused
    onFocus = {
      coroutineScope.launch {
        // bringIntoView is a suspend function, which is why it runs inside a launched coroutine
        // rather than directly in the focus callback.
        bringIntoViewRequester.bringIntoView()
      }
    },
    leadingIcon = {
      TextFieldIcon {
        // A null content description marks the icon as decorative, so accessibility services skip
        // it.
        Icon(
          painter = painterResource(icon),
          contentDescription = null,
        )
      }
    },
    placeholder = placeholder,
    colors = TextFieldColors.colors(
      containerColor = AppTheme.colors.background.regular.primary,
      unfocusedBorderColor = AppTheme.colors.border.regular.subtle,
    ),
    shape = AppShapes.rounded,
    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words),
    contentPadding = PaddingValues(horizontal = 12.dp),
  )
}

@Composable
fun ConsigneeNameSection(
  placeholder: String,
  value: String?,
  onValueChange: (String?) -> Unit,
  modifier: Modifier = Modifier
) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // Keyed on onValueChange, so the wrapper is rebuilt only when the caller passes a different
    // lambda; typing "   " emits null, and once the caller stores that null the field shows "".
    val safeOnValueChange = remember(onValueChange) {
      { newValue: String ->
        onValueChange(newValue.ifBlank { null })
      }
    }
    // A null name is shown as an empty field.
    TextInput(
      value = value ?: "",
      placeholder = placeholder,
      enabled = true,
      onValueChange = safeOnValueChange,
      icon = R.drawable.person_outline
    )
  }
}
