/*
 * Sets component indices and levels on AddressSpecificity over two sample rows and checks when
 * isResolved reports the sheet as ready.
 */
package app.importer

import com.eltavo.route_optimiser.import_export.Header
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The import's mapping rule: which detected columns let the sheet's rows go straight to geocoding
 * (the mapping pages are skipped) and which need the user to map more columns.
 */
class AddressSpecificityTest {
  private val rows = mutableListOf(
    arrayOf<String?>("1 Main St", "Leeds", "LS1 1AA", "53.80", "-1.55"),
    arrayOf<String?>("2 High St", "York", "YO1 7HH", "53.96", ""),
  )
  /**
   * Five headers, c0 to c4, match the five columns of each row.
   */
  private val spec = AddressSpecificity(Array(5) { Header("c$it") }, rows)

  @Test
  fun streetNeedsAPostcodeOrRegionAndCoordinatesNeedEveryRowFilled() {
    spec.streetLevel = 0
    assertFalse("a street alone is not enough", spec.isResolved())
    spec.postcodeLevel = 1
    assertTrue("street with a city/postcode column resolves", spec.isResolved())

    val coordinates = AddressSpecificity(spec.components, rows)
    // Indices 3 and 4 point at the latitude and longitude columns of the rows.
    coordinates.houseNumberIndex = 3
    coordinates.streetIndex = 4
    assertFalse("a blank longitude in one row leaves the sheet unresolved", coordinates.isResolved())
    // Once the blank longitude is filled, the same coordinate mapping resolves.
    rows[1][4] = "-1.08"
    assertTrue(coordinates.isResolved())

    // Decreasing specificity for a retry and restoring it from the snapshot.
    spec.saveSnapshot()
    spec.postcodeLevel = -1
    assertFalse(spec.isResolved())
    // copyFromParent puts back the postcode level saved by saveSnapshot, so the spec resolves
    // again.
    spec.copyFromParent()
    assertTrue(spec.isResolved())
  }
}
