/*
 * Four callbacks that the search row invokes; the implementer performs each navigation.
 */
package app.editroute.search

/** What the planning sheet's search row asks for: opening search (from the bar or by speech) and going back to the stops. */
interface SearchActionsListener {
  fun showSearch()

  fun openSearchFromBar()

  fun openSearchFromSpeech()

  fun showStops()
}
