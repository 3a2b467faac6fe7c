/*
 * Holds the listener that loads a URI's image into a view and supplies placeholders, a list of
 * allowed schemes, and a companion slot for one shared loader.
 */
package app.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

/**
 * Image loader that loads images from URIs into ImageViews through the supplied [ImageLoadListener].
 *
 * @param listener loads the image for a URI into an ImageView and supplies placeholders
 */
class UriImageLoader(var listener: ImageLoadListener) {

    /**
     * Only these URI schemes are accepted by default; the list is mutable and can be replaced at
     * runtime.
     */
    var allowedSchemes: List<String> = listOf("http", "https")

    /**
     * Both listener and allowedSchemes are var, so whoever holds the shared loader can reconfigure
     * it.
     */
    companion object {
        // Single shared loader held in a mutable global; it stays null until assigned elsewhere.
        var instance: UriImageLoader? = null
    }

    /**
     * Callback that performs the actual load into the view and provides a placeholder, which may
     * be null.
     */
    interface ImageLoadListener {

        fun onImageLoaded(target: ImageView, uri: Uri, loaded: Drawable)

        fun getPlaceholder(context: Context): Drawable?
    }
}
