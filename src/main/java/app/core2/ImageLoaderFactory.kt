/*
 * The application implements this to supply the loader that AppServices.getImageLoader caches.
 */
package app.core2

import coil.ImageLoader

interface ImageLoaderFactory {
    fun newImageLoader(): ImageLoader
}
