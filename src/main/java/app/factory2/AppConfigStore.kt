package app.factory2

import app.duration.DurationConverter
import javax.inject.Inject

/**
 * Holds durationMapper and exposes no members.
 */
class AppConfigStore @Inject constructor(
    private val durationMapper: DurationConverter
) {
}
