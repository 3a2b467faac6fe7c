/*
 * Holds the current input, which changes only through key presses and backspace. Both paths end in
 * update, which stores the new input and reports it together with the keys that enabledButtons
 * finds still acceptable. A key is accepted when canComplete finds that a time can still be
 * reached after append adds it.
 */
package timeinput

import com.veltavik.components.timekeyboard.TimePickerButton

/**
 * Applies the time keyboard's keys to a [TimeInput]: a key is taken only when the digits can still
 * make a valid time, and every change is reported with the keys that may come next.
 */
class TimeProcessor(
    time: TimeInput?,
    /** Set where the keyboard is laid out small (landscape phones). */
    val isCompact: Boolean,
    private val onInputChanged: (TimeInput?, List<TimePickerButton>) -> Unit,
) {
    var time: TimeInput? = time
        private set

    fun handleButtonInput(button: TimePickerButton) {
        // A refused key changes nothing and fires no callback.
        val next = append(time, button) ?: return
        update(next)
    }

    /** Deletes the last digit; with nothing left to delete, [onEmpty] is called instead. */
    fun handleBackspace(onEmpty: () -> Unit) {
        val digits = time?.value?.digits.orEmpty()
        if (digits.isEmpty()) {
            onEmpty()
            return
        }
        // Removing the only digit leaves null, not an empty input.
        update(digits.dropLast(1).takeIf { it.isNotEmpty() }?.let { TimeInput(TimeDigits(it)) })
    }

    private fun update(next: TimeInput?) {
        time = next
        onInputChanged(next, enabledButtons(next))
    }

    companion object {
        /** The keys that may still be typed after [time]; none once the time can take no more digits. */
        fun enabledButtons(time: TimeInput?): List<TimePickerButton> =
            TimePickerButton.entries.filter { append(time, it) != null }

        /** The input with the key's digits added, or null when no valid time could start with them. */
        private fun append(time: TimeInput?, button: TimePickerButton): TimeInput? {
            val digits = time?.value?.digits.orEmpty() + button.label.toList()
            return TimeInput(TimeDigits(digits)).takeIf { canComplete(it.value) }
        }

        /** Whether the digits are a valid time or can still become one ("2" of 23:15, "23" of 23:15). */
        private fun canComplete(digits: TimeDigits): Boolean = when (digits.digits.size) {
            // Any first digit is kept, since each one can be a one-digit hour.
            1 -> true
            // Passes as an hour ("17") or as an hour and a minute tens digit ("93" toward 9:30);
            // "99" fails both.
            2 -> TimeDigits.isValidTime(digits.numberIn(0, 1), 0) || TimeDigits.isValidTime(digits.numberAt(0), digits.numberAt(1) * 10)
            // Passes as a whole time ("930") or as an hour plus a minute tens digit ("174" toward
            // 17:45).
            3 -> digits.toHour() != null || TimeDigits.isValidTime(digits.numberIn(0, 1), digits.numberAt(2) * 10)
            // Four digits need a two-digit hour, so "930" followed by any key reads as hour 93 and
            // is refused.
            4 -> digits.toHour() != null
            else -> false
        }
    }
}
