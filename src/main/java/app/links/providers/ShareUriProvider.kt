/*
 * Declares suspending lookups that build share Uris for a route, an intent, or generally.
 */
package app.links.providers

import android.content.Intent
import android.net.Uri
import app.model.Route

interface ShareUriProvider {
  suspend fun resolveRouteUri(route: Route): Uri
  suspend fun resolveIntent(intent: Intent): Uri
  suspend fun resolveInviteUri(route: Route): Uri
  suspend fun resolveUri(): Uri
}
