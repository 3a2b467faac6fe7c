/*
 * Records one package's delivery attempt and its proof. A default instance is pending and
 * unattempted, with no time, location, signee, photos or signature, and with empty driver notes
 * rather than null.
 */
package app.model

import android.net.Uri
import com.veltavik.core.entity.Attempt
import com.veltavik.core.entity.PackageState
import com.veltavik.kit.entity.Point
import org.threeten.bp.Instant

data class Delivery(
    val attempt: Attempt = Attempt.PENDING,
    val attemptedAt: Instant? = null,
    val location: Point? = null,
    val notesForDriver: String = "",
    val signeeName: String? = null,
    val internalNotesByDriver: String? = null,
    val recipientNotesByDriver: String? = null,
    val photoUrls: List<Uri> = emptyList(),
    val signatureUrl: Uri? = null,
    val state: PackageState = PackageState.UNATTEMPTED
)
