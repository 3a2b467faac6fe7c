package com.veltavik.links

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.net.toUri
import app.di2.UserInteractor
import app.links.providers.LinkCache
import app.links.providers.ShareUriProvider
import app.model.Route
import com.veltavik.auth.AuthManager
import com.veltavik.kit.repository.Freshness
import com.eltavo.route_optimiser.R
import cf.a_2
import cf.b_2
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlinx.coroutines.tasks.await

class FirebaseUriProvider(
  private val application: Application,
  private val linkBuilder: LinkCache,
  private val dynamicLinks: b_2, // FirebaseDynamicLinks
  private val getUser: UserInteractor,
  private val authManager: AuthManager,
) : ShareUriProvider {

  /**
   * Returns the deep link of the dynamic link in the given [intent], or the intent's data if there is none.
   */
  override suspend fun getLink(intent: Intent): Uri? {
    return (try {
      dynamicLinks.b(intent).await()?.a?.v0?.toUri()
    } catch (ce: CancellationException) {
      // Cancellation must propagate, otherwise the catch-all below would swallow it and the caller
      // would keep running after being cancelled.
      throw ce
    } catch (ex: Throwable) {
      // A failed lookup is treated like an intent without a dynamic link, so the caller falls back
      // to the intent's own data.
      null
    }) ?: intent.data
  }

  /** Creates a share link for the specified [route]. */
  override suspend fun getRouteShareLink(route: Route): Uri {
    // Sharing needs a signed-in user, since the owner id goes into the link.
    val ownerId = authManager.getUid() ?: error("Could not get user id")
    val link = "https://routes.example/open-on-phone".toUri()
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

  override suspend fun getRouteProgressLink(route: Route): Uri {
    // Uses only locally cached user data, and throws if none can be fetched.
    val user = getUser.fetchUser(Freshness.LOCAL).getOrThrow()
    val link = "https://progress.routes.example/".toUri()
      .buildUpon()
      .appendQueryParameter("user", user.uid)
      .appendQueryParameter("route", route.routeId.id)
      .apply {
        (user.name ?: user.email ?: user.phone)?.let {
          appendQueryParameter("displayName", it)
        }
      }
      .build()
    return dynamicLinks.a().apply {
      b()
      c.putParcelable("link", link)
    }.awaitLink()
  }

  override suspend fun getReferralLink(): Uri {
    val ownerId = authManager.getUid() ?: error("Could not get user id")
    val link = "https://routes.example/referrals/".toUri()
      .buildUpon()
      .appendPath(ownerId)
      .build()

    return link.buildLink(
      title = application.resources.getString(R.string.app_name),
      description = application.resources.getString(R.string.intro_large_title),
      campaign = "driver referrals - 30 days free",
    )
  }

  /** Builds the short link, falling back to the long link built from the builder's parameters. */
  private suspend fun a_2.awaitLink(): Uri {
    return (try {
      a().await().w()
    } catch (ce: CancellationException) {
      throw ce
    } catch (ex: Throwable) {
      // Any failure to shorten the link yields null so the long-link fallback below runs; only
      // cancellation is rethrown, keeping coroutine cancellation intact.
      null
    }) ?: Objects.requireNonNull(b).let { params ->
      params.getParcelable<Uri>("dynamicLink") ?: Uri.Builder().run {
        val prefix = Objects.requireNonNull(params.getString("domainUriPrefix"), "null reference").toUri()
        scheme(prefix.scheme)
        authority(prefix.authority)
        path(prefix.path)
        // Entries whose value is null are left out rather than written as the text "null".
        params.getBundle("parameters")?.let {
          it.keySet().forEach { key ->
            it[key]?.let { value ->
              appendQueryParameter(key, value.toString())
            }
          }
        }
        build()
      }
    }
  }

  private suspend fun Uri.buildLink(
    title: String,
    description: String?,
    campaign: String
  ) = dynamicLinks.a().run {
    // Parameters are added after this call, so it runs first and cannot overwrite them.
    b()
    c.putParcelable("link", this@buildLink)
    // Android parameters
    c.putAll(Bundle().apply {
      putString("apn", "com.example.routes")
    })
    // iOS parameters
    c.putAll(Bundle().apply {
      putString("ibi", "com.example.Routes")
      putString("isi", "YOUR_APP_STORE_ID")
    })
    // Google Analytics parameters
    c.putAll(Bundle().apply {
      putString("ct", campaign)
    })
    // Analytics parameters
    c.putAll(Bundle().apply {
      putString("utm_source", "driver app")
      putString("utm_medium", "organic")
      putString("utm_campaign", campaign)
    })
    // Social meta tag parameters
    c.putAll(Bundle().apply {
      // The description is optional; when null the "sd" entry is not written at all.
      putString("st", title)
      description?.let { putString("sd", it) }
    })
    awaitLink()
  }
}
