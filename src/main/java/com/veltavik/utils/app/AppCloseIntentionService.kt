/*
 * A foreground service that lets a bound client run a callback when the app's task is removed.
 * Clients bind, reach the instance through LocalBinder and assign onAppClose; starting it posts a
 * notification on channel "circuit_min".
 */
package com.veltavik.utils.app

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.eltavo.route_optimiser.R

class AppCloseIntentionService : Service() {

    val binder = LocalBinder()

    /**
     * Defaults to a no-op, so a task removal before any client assigns it only stops the service.
     */
    var onAppClose: () -> Unit = {}

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        val notification = NotificationCompat.Builder(this, "circuit_min")
            .setContentTitle(getString(R.string.notification_loading_title))
            .setContentText(getString(R.string.notification_loading_message))
            .setSmallIcon(R.drawable.product_icon_notification)
            .build()

        startForeground(1002, notification)

        // The system won't recreate the service after killing it.
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)

        // Runs the close callback right away when the app is removed from recents.
        onAppClose()
        stopSelf()
    }

    override fun onBind(intent: Intent?): IBinder = binder

    inner class LocalBinder : Binder() {
        val service: AppCloseIntentionService get() = this@AppCloseIntentionService
    }
}
