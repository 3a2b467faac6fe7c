/*
 * Holds the state of a time-window edit as plain immutable values; a change means copying it, for
 * instance to move focus between start and end.
 */
package com.veltavik.ui.dialogs.timewindowpicker

import timefield.TimeFieldValue

/** What the time-window sheet is editing: its start and end fields and the one the keyboard types into. */
data class TimeWindowEdit(
    val start: TimeFieldValue,
    val end: TimeFieldValue,
    val focus: TimeField,
)

enum class TimeField { Start, End }

/** How a typed time is read: on a 24-hour clock, or in the morning or afternoon of a 12-hour one. */
sealed class TimeFormat {
    object TwentyFourHours : TimeFormat()

    sealed class TwelveHours : TimeFormat() {
        object AM : TwelveHours()
        object PM : TwelveHours()
    }
}
