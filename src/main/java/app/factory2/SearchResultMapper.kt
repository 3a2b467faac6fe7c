/*
 * Turns a search response and its headers into SearchResults. Existing stops and suggestions come
 * from the response body. The meta block comes from the wrapper: two header values looked up by
 * name, plus its duration.
 */
package app.factory2

import app.convert.ForwardConverter
import app.network.ResponseWithHeaders
import com.veltavik.api.responses.SearchResponse
import com.veltavik.core.entity.PlaceId
import app.firestore.mapper.toPlaceTypes
import javax.inject.Inject
import search.SearchResults
import search.StopResult
import app.firestore.mapper.PlaceTypeMapper

class SearchResultMapper @Inject constructor(
	private val placeTypeMapper: PlaceTypeMapper,
): ForwardConverter<ResponseWithHeaders<SearchResponse>, SearchResults> {

	/**
	 * Existing stops are reduced to their ids. Each suggestion keeps its searchToken and address.
	 */
	override fun convert(input: ResponseWithHeaders<SearchResponse>): SearchResults {
		return input.response.run {
			SearchResults(
				existingStops = existingStops.map { StopResult(it.id) },
				suggestions = suggestions.map { suggestion ->
					SuggestionResult(
						addressLine1 = suggestion.addressLineOne,
						addressLine2 = suggestion.addressLineTwo,
						placeId = PlaceId(
							id = suggestion.placeId,
							placeTypes = suggestion.placeTypes.toPlaceTypes(placeTypeMapper),
						),
						searchToken = suggestion.searchToken,
						address = suggestion.address,
					)
				},
				meta = SearchResults.Meta(
					apiVersion = input.headers["Version"],
					backendType = input.headers["x-abtest-version"],
					duration = input.duration,
				),
			)
		}
	}
}
