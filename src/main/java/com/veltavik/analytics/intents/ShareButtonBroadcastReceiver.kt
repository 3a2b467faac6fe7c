/*
 * Reports the app the driver chose in the share sheet as a SharedReferralLink event keyed by that
 * app's package name.
 */
package com.veltavik.analytics.intents

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import analytics.EventDispatcher
import app.share.ShareButtonListener
import com.veltavik.analytics.tracking.DriverEvents
import storage.StorageProvider

/**
 * Told by the share chooser which app the driver picked for a referral link, and tracks that
 * channel.
 */
class ShareButtonBroadcastReceiver : BroadcastReceiver() {

  lateinit var eventDispatcher: EventDispatcher

  /**
   * The application context must be a StorageProvider whose storage is a ShareButtonListener, or a
   * cast throws. onShare runs before eventDispatcher is read.
   */
  override fun onReceive(context: Context, intent: Intent) {
    ((context.applicationContext as StorageProvider).getStorage() as ShareButtonListener).onShare(this)
    @Suppress("DEPRECATION")
    val chosen = intent.getParcelableExtra<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT) ?: return
    eventDispatcher.dispatch(DriverEvents.SharedReferralLink(chosen.packageName))
  }
}
