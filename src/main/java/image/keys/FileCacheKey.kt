/*
 * Keys files by path, optionally followed by last-modified time, so an edited file gets a new key.
 */
package image.keys

import java.io.File

class FileCacheKey(
    private val includeModified: Boolean,
) : CacheKeyResolver<File> {
    override fun key(value: File, transform: coil.request.Options): String {
        return if (includeModified) {
            value.path + ":" + value.lastModified()
        } else {
            value.path
        }
    }
}
