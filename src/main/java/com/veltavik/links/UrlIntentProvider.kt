/*
 * Converts incoming intents into deep-link actions and builds the app's plain-text share intents
 * for referrals, route progress and single routes. Each method first asks uriProvider for a URI,
 * then puts it into a string resource or a text extra. linkBuilder is used only to parse incoming
 * URIs, and packageManager only supplies the package for the fallback referral target. No state is
 * kept between calls.
 */
package com.veltavik.links

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import app.intents.IntentSource
import app.links.providers.IntentTarget
import app.links.providers.LinkCache
import app.links.providers.ShareUriProvider
import app.model.Route
import com.veltavik.analytics.intents.ShareButtonBroadcastReceiver
import com.veltavik.core.DeepLinkAction
import com.eltavo.route_optimiser.R
import java.util.UUID

/**
 * Handles URL actions from deep links and `Intent`s emitted by the app.
 */
class UrlIntentProvider(
  val application: Application,
  val uriProvider: ShareUriProvider,
  val linkBuilder: LinkCache,
  val packageManager: IntentSource
) {

  /**
   * Resolves the intent to a URI and returns whatever linkBuilder.parse yields for it, which may
   * be null.
   */
  suspend fun getActionFromUrlIntent(intent: Intent): DeepLinkAction? {
    val uri = uriProvider.resolveIntent(intent)
    return linkBuilder.parse(uri)
  }

  suspend fun getReferralIntent(target: IntentTarget): Intent {
    val uri = uriProvider.resolveUri()

    // FLAG_ACTIVITY_NEW_DOCUMENT makes the receiving app's activity open as its own document task
    // instead of stacking on the caller's task.
    val intent = Intent(Intent.ACTION_SEND)
      .setType("text/plain")
      .addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
      .putExtra(Intent.EXTRA_SUBJECT, application.getString(R.string.share_referral_subject))
      .putExtra(
        Intent.EXTRA_TEXT,
        application.getString(R.string.share_referral_link_free_month_join_me, uri)
      )
    // App and FallbackTarget only pin the receiving package on the send intent, which then falls
    // through to the final return.
    when (target) {
      is IntentTarget.App -> intent.setPackage(target.packageName)
      is IntentTarget.FallbackTarget -> intent.setPackage(packageManager.getDataString())
      is IntentTarget.PickerTarget -> {
        // A fresh random action makes each broadcast intent distinct, so
        // PendingIntent.getBroadcast with request code 0 creates a new PendingIntent instead of
        // matching one created earlier.
        val broadcast = Intent(application, ShareButtonBroadcastReceiver::class.java)
          .setAction(UUID.randomUUID().toString())
        // The chooser reports the picked target through the mutable PendingIntent's
        // IntentSender; this branch returns the chooser instead of the plain send intent.
        return Intent.createChooser(
          intent,
          null,
          PendingIntent.getBroadcast(
            application,
            0,
            broadcast,
            PendingIntent.FLAG_MUTABLE
          ).intentSender
        )
      }
    }
    return intent
  }

  /**
   * Shares the route's invite URI, unlike getShareableRouteIntent, which shares the route URI
   * itself; both choosers are titled with the route title.
   */
  suspend fun getRouteProgressIntent(route: Route): Intent {
    val link = uriProvider.resolveInviteUri(route)
    val body = application.getString(R.string.share_route_progress_message, link)
    return Intent(Intent.ACTION_SEND)
      .setType("text/plain")
      .putExtra(Intent.EXTRA_TEXT, body)
      .run { Intent.createChooser(this, application.getString(R.string.share_route_x, route.title)) }
  }

  suspend fun getShareableRouteIntent(route: Route): Intent {
    return Intent()
      .apply {
        action = Intent.ACTION_SEND
        type = "text/plain"
        putExtra(Intent.EXTRA_SUBJECT, route.title)
        // For a route titled "Loop", the text is "Loop: " followed by the resolved route URI, and
        // the subject is "Loop".
        putExtra(
          Intent.EXTRA_TEXT, "${route.title}: ${uriProvider.resolveRouteUri(route)}"
        )
      }
      .run {
        Intent.createChooser(this, application.getString(R.string.share_route_x, route.title))
      }
  }
}
