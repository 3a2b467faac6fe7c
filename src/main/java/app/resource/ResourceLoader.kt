/*
 * Opens a classpath resource as a stream, returning null when it is not found.
 */
package app.resource

import java.io.InputStream

class ResourceLoader {

    fun openResource(path: String): InputStream? {
        val classLoader = ResourceLoader::class.java.classLoader ?: return ClassLoader.getSystemResourceAsStream(path)

        val resource = classLoader.getResource(path)
            ?: return null

        val urlConnection = resource.openConnection()
        // With caching off, each call opens a fresh connection instead of a cached one.
        urlConnection.useCaches = false
        return urlConnection.getInputStream()
    }
}
