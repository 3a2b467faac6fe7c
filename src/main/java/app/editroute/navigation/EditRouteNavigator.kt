/*
 * Declares the page and search-focus moves of the edit-route screen; @Stable lets Compose treat
 * implementations as stable.
 */
package app.editroute.navigation

import androidx.compose.runtime.Stable
import app.editroute.RouteMenuAction
import app.model.Stop

@Stable
interface EditRouteNavigator {
  fun showStopsPage()

  fun showSearchPage()

  fun showSearchPageFromSpeech()

  fun showItem(stop: Stop)

  fun onSearchResultSelected(action: RouteMenuAction)

  fun clearSearchFocus()

  fun hideSearchPage()
}
