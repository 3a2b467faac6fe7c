/*
 * Converts between Duration and whole seconds, and render turns a possibly fractional seconds
 * value into a Duration with millisecond precision.
 */
package app.duration

import app.convert.BidirectionalConverter
import org.threeten.bp.Duration

/**
 * A converter between [Duration] objects and numbers of seconds.
 */
class DurationConverter : BidirectionalConverter<Duration, Number> {
  override fun convert(value: Duration): Long = value.seconds

  override fun convertBack(value: Number): Duration {
    return Duration.ofSeconds(value.toLong(), 0)
  }

  fun render(duration: Number?): Duration? {
    val seconds = duration?.toDouble()
    // Null, zero or negative input gives null; 1.5 becomes 1500 ms.
    return if (seconds == null || seconds <= 0.0) {
      null
    } else {
      Duration.ofMillis((seconds * 1000).toLong())
    }
  }
}
