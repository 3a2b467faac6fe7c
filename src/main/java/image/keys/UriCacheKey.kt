package image.keys

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri

/**
 * Keys are the full URI string; only android.resource URIs get extra information appended.
 */
class UriCacheKey : CacheKeyResolver<Uri> {
    override fun key(uri: Uri, transform: coil.request.Options): String {
        // Other schemes ignore the configuration, so theme changes never alter their keys.
        return if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // Resource URIs carry the night-mode bits so light and dark variants get different keys.
            uri.toString() + '-' + (transform.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        } else {
            uri.toString()
        }
    }
}
