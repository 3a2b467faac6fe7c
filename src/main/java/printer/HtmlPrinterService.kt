/*
 * One suspending call; @Throws makes IOException visible to Java callers as a checked exception.
 */
package printer

import java.io.IOException

/**
 * Prints an HTML document. Implementations may suspend and may throw IOException instead of
 * returning false.
 */
public interface HtmlPrinterService {
    @Throws(IOException::class)
    suspend fun print(html: String): Boolean
}
