/*
 * Callback contract that passes a ShareButtonBroadcastReceiver to whoever implements onShare.
 */
package app.share

import com.veltavik.analytics.intents.ShareButtonBroadcastReceiver

interface ShareButtonListener {
    fun onShare(broadcastReceiver: ShareButtonBroadcastReceiver)
}
