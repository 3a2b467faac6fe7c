/*
 * Immutable state and events for the route create screen. The state's derived values are getters
 * recomputed from stored fields on each read, so a copy() with new fields updates them too.
 */
package routecreate

import app.text.TextResource
import org.threeten.bp.Instant

/** One day the route create screen offers: today, tomorrow or a picked date. */
data class RouteDate(
  val title: TextResource,
  val date: Instant,
  val isSelected: Boolean,
  val subtitle: TextResource?,
)

/**
 * The route create screen's state: the typed name ([title]), the generated title shown as its
 * placeholder, the date options and the primary button's label.
 */
data class RouteCreateState(
  val isNewRoute: Boolean = true,
  val buttonLabel: TextResource = TextResource.EmptyText,
  val routeName: String = "",
  val generatedTitle: String = "",
  val dates: List<RouteDate> = emptyList(),
) {
  /**
   * These are aliases: copies set routeName and generatedTitle, and the screen reads these names.
   */
  val title: String get() = routeName
  val placeholder: String get() = generatedTitle
  /** A back arrow when editing or duplicating a route, a close icon when creating one. */
  val showBackArrow: Boolean get() = !isNewRoute
}

/**
 * A closed set, so a when over events needs no else; Finish and ShowPackageIdIntroduction carry no
 * data.
 */
sealed class RouteCreateEvent {
  /** Opens the date picker, starting at [date]. */
  data class PickDate(val date: Instant) : RouteCreateEvent()
  object Finish : RouteCreateEvent()
  object ShowPackageIdIntroduction : RouteCreateEvent()
}
