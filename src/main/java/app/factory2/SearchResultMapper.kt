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
import w2.SearchSuggestion

class SearchResultMapper @Inject constructor(
	private val placeTypeMapper: PlaceTypeMapper,
): ForwardConverter<ResponseWithHeaders<SearchResponse>, SearchResults> {

	/**
	 * Existing stops are reduced to their ids. Each suggestion keeps its searchToken and
	 * suggestionType.
	 */
	override fun convert(input: ResponseWithHeaders<SearchResponse>): SearchResults {
		return input.response.run {
			SearchResults(
				existingStops = existingStops.map { StopResult(it.id) },
				suggestions = suggestions.map { suggestion ->
					SearchSuggestion(
						addressLine1 = suggestion.addressLineOne,
						addressLine2 = suggestion.addressLineTwo,
						placeId = PlaceId(
							value = suggestion.placeId,
							types = suggestion.placeTypes.toPlaceTypes(placeTypeMapper),
						),
						searchToken = suggestion.searchToken,
						suggestionType = suggestion.suggestionType,
					)
				},
				meta = SearchResults.Meta(
					version = input.headers["Version"],
					abtestVersion = input.headers["x-abtest-version"],
					ms = input.duration,
				),
			)
		}
	}
}
