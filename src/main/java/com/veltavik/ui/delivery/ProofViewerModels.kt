/*
 * Parcelable arguments, plus plain state and events, for the proof and image viewers. Each item is
 * a file uri with whether it is drawn tinted, and the viewer opens at an index with or without
 * delete permission.
 */
package com.veltavik.ui.delivery

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One proof image of a stop: a photo, or the signature, which is drawn tinted. */
@Parcelize
data class ProofViewerItem(
  val uri: Uri,
  val isTinted: Boolean,
) : Parcelable {
  /** The image shown for this proof. */
  val image: Uri get() = uri
}

/** What the proof viewer opens on: the proofs, the one shown first, and whether they may be deleted. */
@Parcelize
data class ProofViewerArgs(
  val items: List<ProofViewerItem>,
  val selectedIndex: Int,
  val canDelete: Boolean,
) : Parcelable

/**
 * Mirrors ProofViewerArgs field for field, as the viewer's live state.
 */
data class ProofViewerState(
  val items: List<ProofViewerItem>,
  val selectedIndex: Int,
  val canDelete: Boolean,
)

sealed class ProofViewerEvent {
  /** Every proof removed in this viewer so far. */
  data class RemovedUris(val uris: List<Uri>) : ProofViewerEvent()

  /** The last proof was removed. */
  object Empty : ProofViewerEvent()
}

/** An image the image viewer pages through; a signature is drawn tinted. */
@Parcelize
data class ImageViewerItem(
  val uri: Uri,
  val isSignature: Boolean,
) : Parcelable {
  /**
   * Tinting follows isSignature alone.
   */
  val tinted: Boolean get() = isSignature
}
