/*
 * Answers search requests by switching the view model's page. When search is opened from the bar
 * or by speech, an OpenedSearch event naming that entry point is dispatched before the page
 * changes. Only the switch to the stops page is marked as a user change; every switch to search is
 * marked programmatic.
 */
package app.editroute.navigation

import analytics.EventDispatcher
import app.editroute.search.SearchActionsListener
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.analytics.tracking.types.OpenedSearchViaType
import com.veltavik.ui.home.editroute.EditRoutePage
import com.veltavik.ui.home.editroute.EditRouteViewModel
import com.veltavik.ui.home.navigate.PageChangeReason

class EditRouteSearchHandler(
  private val navigator: EditRouteNavigator,
  private val analytics: EventDispatcher,
  private val viewModel: EditRouteViewModel,
) : SearchActionsListener {

  override fun showSearch() {
    viewModel.page(EditRoutePage.Search, PageChangeReason.Programmatic)
  }

  override fun openSearchFromBar() {
    analytics.dispatch(DriverEvents.OpenedSearch(OpenedSearchViaType.SEARCH_BAR))
    viewModel.page(EditRoutePage.Search, PageChangeReason.Programmatic)
  }

  override fun openSearchFromSpeech() {
    // Only the speech path clears search focus, and it does so before the event and the page
    // change.
    navigator.clearSearchFocus()
    analytics.dispatch(DriverEvents.OpenedSearch(OpenedSearchViaType.TEXT_TO_SPEECH))
    viewModel.page(EditRoutePage.Search, PageChangeReason.Programmatic)
  }

  override fun showStops() {
    viewModel.page(EditRoutePage.Stops, PageChangeReason.User)
  }
}
