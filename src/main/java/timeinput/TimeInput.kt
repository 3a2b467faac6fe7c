/*
 * Models time entered on a keyboard as a list of digit characters, and decides from the number and
 * value of the digits how they split into hour and minute. TimeInput asks TimeDigits for both
 * parts, and toMinute answers only when toHour does, so the two become non-null together.
 */
package timeinput

/**
 * The digits typed for a time of day, hour digits first, at most four ("930" is 9:30, "1745" is
 * 17:45). The time pickers' keyboards build it one key at a time.
 */
data class TimeInput(val value: TimeDigits) {

    /** A whole time: hour and minute digits that make a valid time. */
    fun isComplete(): Boolean = value.toHour() != null && value.toMinute() != null

    /**
     * The input as a time is taken when the field is left: an hour alone ("9", "17") stands for the
     * full hour; anything else is kept as typed.
     */
    fun valid(): TimeInput =
        if (value.digits.size in 1..2 && TimeDigits.isValidTime(value.numberIn(0, value.digits.size - 1), 0)) {
            // "9" becomes "900" and "17" becomes "1700"; "25" makes no hour and is kept, as is
            // empty input.
            TimeInput(TimeDigits(value.digits + listOf('0', '0')))
        } else this

    companion object {
        fun of(text: String): TimeInput = TimeInput(TimeDigits(text.toList()))
    }
}

/** Typed digits; with three digits the hour has one digit when that gives a valid time, else two. */
data class TimeDigits(val digits: List<Char>) {

    fun numberAt(index: Int): Int = digits[index].digitToInt()

    /** The number that the digits from [from] to [to] (both included) make. */
    fun numberIn(from: Int, to: Int): Int = (from..to).fold(0) { number, index -> number * 10 + numberAt(index) }

    /**
     * Null for fewer than three or more than four digits, so shorter input never yields an hour.
     */
    private fun hourDigits(): Int? = when (digits.size) {
        // The one-digit hour wins when it fits, so "930" is 9:30; "175" fails as 1:75 and takes
        // two hour digits.
        3 -> if (isValidTime(numberAt(0), numberIn(1, 2))) 1 else 2
        4 -> 2
        else -> null
    }

    /** The hour, once the minutes are typed too and the two make a valid time; else null. */
    fun toHour(): Int? = hourDigits()?.let { hourDigits ->
        val hour = numberIn(0, hourDigits - 1)
        // Exactly two minute digits must remain: "175" reads hour 17 with only the digit 5 left,
        // so it gives null.
        hour.takeIf { isValidTime(hour, numberIn(hourDigits, digits.size - 1)) && digits.size - hourDigits == 2 }
    }

    /** The minute, once it is typed and makes a valid time with the hour; else null. */
    fun toMinute(): Int? = toHour()?.let { numberIn(digits.size - 2, digits.size - 1) }

    companion object {
        fun isValidTime(hour: Int, minute: Int): Boolean = hour in 0..23 && minute in 0..59
    }
}
