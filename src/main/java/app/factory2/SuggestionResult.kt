/*
 * Adapts a backend suggestion to SearchSuggestion. The title and subtitle are the two address
 * lines, and the token address bundles every field.
 */
package app.factory2

import com.veltavik.core.entity.PlaceId
import com.veltavik.core.entity.TokenAddress
import search.SearchSuggestion

/**
 * A suggestion the search backend returned: the two address lines shown for it, and the place id
 * and search token that geocode it once picked.
 */
data class SuggestionResult(
  val addressLine1: String,
  val addressLine2: String,
  override val placeId: PlaceId?,
  val searchToken: String,
  val address: String?,
) : SearchSuggestion {
  override val title: String get() = addressLine1
  override val subtitle: String get() = addressLine2
  override val tokenAddress: TokenAddress
    get() = TokenAddress(addressLine1, addressLine2, placeId, address, searchToken)
  /**
   * The search token serves as the uid, so two suggestions with the same token count as the same
   * item.
   */
  override val uid: String get() = searchToken
}
