/*
 * Pairs a colour choice with a line kind; value() reads the private colour back, and of always
 * yields Planned.
 */
package routestep

import androidx.annotation.AttrRes
import stepmodel.StepConnector

/**
 * The line that joins a step's marker to its neighbour, in the colour of [value]: an estimated one
 * is drawn dotted, a planned one solid.
 */
sealed class StopTimeWindow(private val value: Value) {
    fun value(): Value = value

    class Planned(value: Value) : StopTimeWindow(value)
    class Estimated(value: Value) : StopTimeWindow(value)

    sealed class Value {
        /** A stop's own colour, a theme attribute. */
        data class Custom(@AttrRes val color: Int) : Value()
        object Fixed : Value()
        object Flexible : Value()
    }

    companion object {
        /** The formatter's connector, a solid line: an emphasized one takes the highlight's colour. */
        fun of(connector: StepConnector): StopTimeWindow {
            // Emphasized matters only for a Neutral colour: a Neutral Emphasized connector gives
            // Fixed and a plain Neutral gives Flexible, while an OfStop colour keeps its attribute
            // either way.
            val value = when (val color = connector.color) {
                is StepConnector.Color.OfStop -> Value.Custom(color.color)
                StepConnector.Color.Highlighted -> Value.Fixed
                StepConnector.Color.Neutral -> if (connector is StepConnector.Emphasized) Value.Fixed else Value.Flexible
            }
            return Planned(value)
        }
    }
}
