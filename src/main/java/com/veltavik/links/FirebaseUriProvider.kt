package com.veltavik.links

import android.app.Application
import android.content.Intent
import android.net.Uri
import app.di2.UserInteractor
import app.links.providers.LinkCache
import app.links.providers.ShareUriProvider
import app.model.Route
import com.veltavik.auth.AuthManager
import com.veltavik.kit.repository.Freshness
import com.eltavo.route_optimiser.R
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.veltavik.kit.result.getOrThrow
import java.util.concurrent.CancellationException
import kotlinx.coroutines.tasks.await

class FirebaseUriProvider(
  private val application: Application,
  private val linkBuilder: LinkCache,
  private val dynamicLinks: FirebaseDynamicLinks,
  private val getUser: UserInteractor,
  private val authManager: AuthManager,
) : ShareUriProvider {

  /**
   * Returns the deep link of the dynamic link in the given [intent], or the intent's data if there is
   * none (an empty Uri when it has no data either).
   */
  override suspend fun resolveIntent(intent: Intent): Uri {
    return (try {
      dynamicLinks.getDynamicLink(intent).await()?.link
    } catch (ce: CancellationException) {
      // Cancellation must propagate, otherwise the catch-all below would swallow it and the caller
      // would keep running after being cancelled.
      throw ce
    } catch (ex: Throwable) {
      // A failed lookup is treated like an intent without a dynamic link, so the caller falls back
      // to the intent's own data.
      null
    }) ?: intent.data ?: Uri.EMPTY
  }

  /** Creates a share link for the specified [route]. */
  override suspend fun resolveRouteUri(route: Route): Uri {
    // Sharing needs a signed-in user, since the owner id goes into the link.
    val ownerId = authManager.getUid() ?: error("Could not get user id")
    val link = Uri.parse("https://routes.example/open-on-phone")
      .buildUpon()
      .appendQueryParameter("action", "import_shared_route")
      .appendQueryParameter("userId", ownerId)
      .appendQueryParameter("routeId", route.routeId.id)
      .build()

    return link.buildLink(
      title = application.resources.getString(R.string.share_link_title, route.title),
      description = application.resources.getString(R.string.share_link_description),
      campaign = "route sharing",
    )
  }

  override suspend fun resolveInviteUri(route: Route): Uri {
    // Uses only locally cached user data, and throws if none can be fetched.
    val user = getUser.fetchUser(Freshness.LOCAL).getOrThrow()
    val link = Uri.parse("https://progress.routes.example/")
      .buildUpon()
      .appendQueryParameter("user", user.uid)
      .appendQueryParameter("route", route.routeId.id)
      .apply {
        (user.name ?: user.email ?: user.phone)?.let {
          appendQueryParameter("displayName", it)
        }
      }
      .build()
    return longLink(link)
  }

  override suspend fun resolveUri(): Uri {
    val ownerId = authManager.getUid() ?: error("Could not get user id")
    val link = Uri.parse("https://routes.example/referrals/")
      .buildUpon()
      .appendPath(ownerId)
      .build()

    return link.buildLink(
      title = application.resources.getString(R.string.app_name),
      description = application.resources.getString(R.string.intro_large_title),
      campaign = "driver referrals - 30 days free",
    )
  }

  /**
   * The long form of a dynamic link: the link domain with [link] and each parameter that has a value
   * as its query. Entries whose value is null are left out rather than written as the text "null".
   */
  private fun longLink(link: Uri, parameters: Map<String, String?> = emptyMap()): Uri {
    val prefix = Uri.parse(DOMAIN_URI_PREFIX)
    return Uri.Builder().run {
      scheme(prefix.scheme)
      authority(prefix.authority)
      path(prefix.path)
      appendQueryParameter("link", link.toString())
      parameters.forEach { (key, value) -> value?.let { appendQueryParameter(key, it) } }
      build()
    }
  }

  private fun Uri.buildLink(
    title: String,
    description: String?,
    campaign: String
  ) = longLink(
    this,
    mapOf(
      // Android parameters
      "apn" to "com.example.routes",
      // iOS parameters
      "ibi" to "com.example.Routes",
      "isi" to "YOUR_APP_STORE_ID",
      // Google Analytics parameters
      "ct" to campaign,
      // Analytics parameters
      "utm_source" to "driver app",
      "utm_medium" to "organic",
      "utm_campaign" to campaign,
      // Social meta tag parameters; the description is optional, and "sd" is not written without it.
      "st" to title,
      "sd" to description,
    )
  )

  private companion object {
    /** The domain that dynamic links are served under. */
    const val DOMAIN_URI_PREFIX = "https://routes.example/link"
  }
}
