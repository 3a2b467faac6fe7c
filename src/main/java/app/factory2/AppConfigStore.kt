package app.factory2

import app.duration.DurationConverter
import javax.inject.Inject

/**
 * Holds durationMapper, which reads the optimization info's durations.
 */
class AppConfigStore @Inject constructor(
    val durationMapper: DurationConverter
) {
}
