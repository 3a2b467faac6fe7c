/*
 * Holds the list of suggestions displayed as route information.
 */
package app.editroute

import androidx.compose.runtime.Immutable
import app.suggestion.Suggestion

@Immutable
data class RouteInfoUiModel(
	val texts: List<Suggestion>,
)
