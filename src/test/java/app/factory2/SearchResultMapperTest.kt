/*
 * Feeds SearchResultMapper a search response wrapped with headers and a duration. It then checks
 * the mapped existing stops, the suggestion and the meta.
 */
package app.factory2

import app.firestore.mapper.PlaceTypeMapper
import app.network.ResponseWithHeaders
import com.veltavik.api.responses.SearchResponse
import com.veltavik.api.responses.SearchStopResponse
import com.veltavik.api.responses.SearchSuggestionResponse
import com.veltavik.core.entity.PlaceId
import com.veltavik.core.entity.PlaceTypes
import com.veltavik.core.entity.TokenAddress
import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.Duration

class SearchResultMapperTest {

  @Test
  fun searchResponseBecomesResultsThatGeocodeThroughTheirTokenAndPlace() {
    val response = SearchResponse(
      existingStops = listOf(SearchStopResponse("stop-1")),
      suggestions = listOf(
        SearchSuggestionResponse(
          searchToken = "token-9",
          placeId = "place-3",
          addressLineOne = "12 High Street",
          addressLineTwo = "Leeds",
          placeTypes = listOf("street_address"),
          address = "12 High Street, Leeds",
        )
      ),
    )
    // PlaceTypeMapper turns the suggestion's raw place-type strings into the PlaceTypes of its
    // place id.
    val results = SearchResultMapper(PlaceTypeMapper()).convert(
      ResponseWithHeaders(response, mapOf("Version" to "3", "x-abtest-version" to "b"), Duration.ofMillis(120))
    )

    assertEquals(listOf("stop-1"), results.existingStops.map { it.id })
    val suggestion = results.suggestions.single()
    val place = PlaceId("place-3", listOf(PlaceTypes("street_address")))
    // Address line one becomes the title and line two the subtitle. The token address carries both
    // lines, the place id, the full address and the search token.
    assertEquals("12 High Street" to "Leeds", suggestion.title to suggestion.subtitle)
    assertEquals(TokenAddress("12 High Street", "Leeds", place, "12 High Street, Leeds", "token-9"), suggestion.tokenAddress)
    // The meta takes apiVersion from the Version header, backendType from x-abtest-version, and
    // the duration as given.
    assertEquals(listOf("3", "b", Duration.ofMillis(120)), results.meta!!.let { listOf(it.apiVersion, it.backendType, it.duration) })
  }
}
