package app.validation

import java.io.IOException

/**
 * Implementations may suspend and may throw IOException instead of returning false.
 */
public interface Validator {
    @Throws(IOException::class)
    suspend fun validate(value: String): Boolean
}
