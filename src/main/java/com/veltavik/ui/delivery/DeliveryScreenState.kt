/*
 * Models what the delivery screen renders: one state object holding the display mode, the stop,
 * the outcome options, and a nested DeliveryState for the proof inputs. The proof row is a list of
 * DeliveryProofItem tiles. Taken items carry their file's uri, and add-placeholders carry whether
 * that proof is mandatory. isFullWidth lets the layout size each tile.
 */
package com.veltavik.ui.delivery

import android.net.Uri
import app.model.Stop
import app.text.TextResource
import w8.DeliveryOption

/**
 * What the Compose delivery screen ([DeliveryScreen]) draws: its title, the mode (outcome options,
 * proof inputs or the reason picker), the stop, the outcome options, the proof inputs and the
 * submit button's text and enablement.
 */
data class DeliveryScreenState(
  val title: TextResource,
  val displayMode: DeliveryDisplayMode,
  val stop: Stop?,
  val deliveryReasons: List<DeliveryOption>,
  val reasonsDisabled: Boolean,
  val inputs: DeliveryState,
  val submitButtonText: TextResource,
  val canSubmit: Boolean,
)

/** The three contents of the delivery screen. */
enum class DeliveryDisplayMode { OPTIONS, INPUTS, SELECT_FAIL_REASON }

/** The proof inputs: the attachments row, the consignee's name and the two notes. */
data class DeliveryState(
  val attachments: List<DeliveryProofItem>,
  val showConsigneeName: Boolean,
  val consigneeNamePlaceholder: TextResource,
  val consigneeName: String?,
  val recipientNotes: String,
  val internalNotes: String,
  val showProofErrorButton: Boolean,
)

/** One tile of the proof row: a taken photo or signature, or a placeholder to add one. */
sealed class DeliveryProofItem {
  /** Signature tiles may take the whole row when alone; photos are square. */
  abstract val isFullWidth: Boolean

  /**
   * Both taken kinds point at their image file by uri.
   */
  data class PhotoItem(val uri: Uri) : DeliveryProofItem() {
    override val isFullWidth: Boolean get() = false
  }

  /**
   * Signature tiles are full width whether taken or placeholder; photo tiles never are.
   */
  data class SignatureItem(val uri: Uri) : DeliveryProofItem() {
    override val isFullWidth: Boolean get() = true
  }

  data class AddPhotoItem(val isMandatory: Boolean) : DeliveryProofItem() {
    override val isFullWidth: Boolean get() = false
  }

  data class AddSignatureItem(val isMandatory: Boolean) : DeliveryProofItem() {
    override val isFullWidth: Boolean get() = true
  }
}
