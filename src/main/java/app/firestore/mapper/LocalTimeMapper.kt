/*
 * Converts stored second-of-day longs to LocalTime and back, with -1 meaning no time in both
 * directions.
 */
package app.firestore.mapper

import app.convert.BidirectionalConverter
import org.threeten.bp.LocalTime
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class LocalTimeMapper @Inject constructor() : BidirectionalConverter<Long?, LocalTime?> {
	private val secondsPerDay = TimeUnit.DAYS.toSeconds(1)

	// -1 stands for no time set
	override fun convert(input: Long?): LocalTime? {
		if (input == null || input == -1L)
			return null
		// Values of a day or more wrap around, so 90000 % 86400 gives 3600, which is 01:00.
		return LocalTime.ofSecondOfDay(input % secondsPerDay)
	}

	override fun convertBack(time: LocalTime?): Long {
		return time?.toSecondOfDay()?.toLong() ?: -1L
	}
}
