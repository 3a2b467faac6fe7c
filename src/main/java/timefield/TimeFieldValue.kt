/*
 * Pairs typed time digits with the format they are read in, and can build both from a LocalTime.
 */
package timefield

import com.veltavik.ui.dialogs.timewindowpicker.TimeFormat
import org.threeten.bp.LocalTime
import timeinput.TimeInput

/**
 * One time field of the time-window sheet: the typed time, the 12- or 24-hour format it is read in,
 * and whether it was left holding a time that is not whole.
 */
data class TimeFieldValue(
    val time: TimeInput?,
    val format: TimeFormat,
    val hasError: Boolean = false,
) {
    /** The field for [time], typed as the clock shows it (3:15 PM as "315" in 12-hour format). */
    constructor(time: LocalTime?, is24Hour: Boolean) : this(
        time?.let {
            // For example, 15 gives 3, and 0 and 12 both give 12 because a zero result is
            // replaced.
            val hour = if (is24Hour) it.hour else (it.hour % 12).takeIf { h -> h != 0 } ?: 12
            // Minutes are padded to two digits: 9:05 gives "905", and 00:30 in 24-hour format
            // gives "030".
            TimeInput.of(hour.toString() + it.minute.toString().padStart(2, '0'))
        },
        when {
            is24Hour -> TimeFormat.TwentyFourHours
            // 12:00 and later are PM; earlier times and a null time are AM.
            time != null && time.hour >= 12 -> TimeFormat.TwelveHours.PM
            else -> TimeFormat.TwelveHours.AM
        },
    )
}
