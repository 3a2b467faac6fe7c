/*
 * A closed set of marker fills that stepcard's colorOf maps to colours exhaustively; only Colored
 * carries data, a theme attribute.
 */
package markers

import androidx.annotation.AttrRes

/** How a step's marker is filled: the current step, a stop's own colour, a break, or the missing break. */
sealed class StepMarkerStyle {
    object Current : StepMarkerStyle()
    data class Colored(@AttrRes val color: Int) : StepMarkerStyle()
    object Break : StepMarkerStyle()
    object NoBreak : StepMarkerStyle()
}
