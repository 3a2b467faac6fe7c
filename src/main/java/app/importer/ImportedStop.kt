package app.importer

import com.veltavik.api.search.PlaceLookupSession
import com.veltavik.core.entity.GeocodedAddress

/**
 * An imported stop: its geocoded address, optional notes
 * and the lookup session it was found in.
 */
data class ImportedStop(
  val address: GeocodedAddress,
  val notes: String?,
  val session: PlaceLookupSession?) {
    /**
     * Compares all three fields, the same as the generated data-class equality.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as ImportedStop

      if (address != other.address) return false
      if (notes != other.notes) return false
      if (session != other.session) return false

      return true
    }

    override fun hashCode(): Int {
      var result = address.hashCode()
      // Calling hashCode on a null notes or session yields zero, so null values hash without
      // throwing.
      result = 31 * result + notes.hashCode()
      result = 31 * result + session.hashCode()
      return result
    }
  }
