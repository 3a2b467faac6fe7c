package app.firestore.mapper

import app.convert.ForwardConverter
import org.threeten.bp.Instant

class InstantMapper : ForwardConverter<Instant, Long> {

    override fun convert(input: Instant): Long = input.epochSecond

    /**
     * Returns null for null, 0, -1 or values at or above 2^53 - 1.
     */
    fun toInstant(number: Number?): Instant? {
        val timestamp = number?.toLong()
        return if (timestamp != null && timestamp != -1L && timestamp != 0L && timestamp < 9_007_199_254_740_991) {
            // Going from Long to Instant is not a straight conversion: large values are read as
            // epoch milliseconds, the rest as epoch seconds.
            val year2009Seconds = 1_400_000_000_000
            // Values above the threshold are epoch milliseconds, e.g. 1_500_000_000_000 gives a
            // 2017 instant; 1_500_000_000 is read as seconds.
            if (timestamp > year2009Seconds) {
                Instant.ofEpochMilli(timestamp)
            } else {
                Instant.ofEpochSecond(timestamp)
            }
        } else {
            null
        }
    }
}
