package search

import com.veltavik.core.entity.PlaceId
import com.veltavik.core.entity.TokenAddress

/**
 * A suggestion's display texts, identifier, and optional token address and place id.
 */
interface SearchSuggestion {
    val title: String
    val subtitle: String
    val tokenAddress: TokenAddress?
    val placeId: PlaceId?
    val uid: String
}
