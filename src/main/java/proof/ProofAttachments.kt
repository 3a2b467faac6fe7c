/*
 * Optional signature URI plus zero or more photo URIs kept as proof.
 */
package proof

import android.net.Uri

data class ProofAttachments(
  val signatureFile: Uri? = null,
  val photoFiles: List<Uri> = emptyList(),
)
