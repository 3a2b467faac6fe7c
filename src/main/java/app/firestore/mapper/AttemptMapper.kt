/*
 * Flattens a Delivery's attempt result into a map for writing, using InstantMapper for the
 * timestamp and PackageStateMapper for the state. It has no reading direction.
 */
package app.firestore.mapper

import app.convert.ReverseConverter
import app.model.Delivery
import com.veltavik.core.entity.Attempt

class AttemptMapper constructor(
    private val instantMapper: InstantMapper,
    private val packageStateMapper: PackageStateMapper,
) : ReverseConverter<Map<String, Any?>, Delivery> {

    /**
     * PENDING writes attempted=false and succeeded=false, SUCCEEDED writes true and true, and any
     * other attempt writes true and false. A missing attemptedAt becomes -1, and photoUrl repeats
     * the first of photoUrls, or null when the list is empty.
     */
    override fun convertBack(output: Delivery): Map<String, Any?> = mapOf(
        "attempted" to (output.attempt != Attempt.PENDING),
        "succeeded" to (output.attempt == Attempt.SUCCEEDED),
        "attemptedAt" to (output.attemptedAt?.let(instantMapper::convert) ?: -1L),

        "attemptedLocation" to output.location?.let { location ->
            mapOf(
                "latitude" to location.latitude,
                "longitude" to location.longitude
            )
        },

        "driverProvidedInternalNotes" to output.internalNotesByDriver,
        "driverProvidedRecipientNotes" to output.recipientNotesByDriver,
        "signeeName" to output.signeeName,
        "photoUrl" to output.photoUrls.firstOrNull()?.toString(),
        "photoUrls" to output.photoUrls.map { it.toString() },
        "signatureUrl" to output.signatureUrl?.toString(),
        "state" to packageStateMapper.convertBack(output.state),
    )
}
