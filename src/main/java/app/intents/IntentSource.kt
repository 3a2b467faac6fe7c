/*
 * Contract for a source of intents: its label, data, optional icon, URIs built from names, support
 * checks, and intent creation.
 */
package app.intents

import android.content.Intent
import android.net.Uri

interface IntentSource {

  fun getLabel(): String

  fun getDataString(): String

  fun getIconRes(): Int?

  fun buildUri(name: String): Uri

  fun createIntent(): Intent?

  fun isSupported(name: String): Boolean

  fun canHandle(intent: Intent): Boolean

  fun resolveName(encodedName: String): String

  fun createDefaultIntent(): Intent
}
