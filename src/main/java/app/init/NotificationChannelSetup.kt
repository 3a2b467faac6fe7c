/*
 * Creates three notification channels at application start on Android O and later; on earlier
 * versions it returns without doing anything. The foreground channel has high importance, bypasses
 * Do Not Disturb, and has no vibration, sound or badge. The priority channel keeps default
 * settings, and the low-importance channel only hides its badge. Channel names are read from
 * string resources.
 */
package app.init

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import app.convert.ApplicationInitializer
import com.eltavo.route_optimiser.R

internal class NotificationChannelSetup(
    private val notificationManager: NotificationManager
) : ApplicationInitializer {

    override fun initialize(application: Application) {
        // NotificationChannel exists only from API 26, so this check must come before any channel
        // is built.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

        notificationManager.createNotificationChannel(
            NotificationChannel(
                /* id = */ "circuit_foreground",
                /* name = */ application.resources.getString(R.string.notification_loading_title),
                /* importance = */ NotificationManager.IMPORTANCE_HIGH
            ).apply {
                setBypassDnd(true)
                enableVibration(false)
                // A null sound with null attributes keeps this channel silent despite its high
                // importance.
                setSound(null, null)
                setShowBadge(false)
            }
        )

        notificationManager.createNotificationChannel(
            NotificationChannel(
                /* id = */ "circuit_priority",
                /* name = */ application.resources.getString(R.string.app_name),
                /* importance = */ NotificationManager.IMPORTANCE_DEFAULT
            )
        )

        notificationManager.createNotificationChannel(
            NotificationChannel(
                /* id = */ "circuit_min",
                /* name = */ application.resources.getString(R.string.notification_channel_loading_title),
                /* importance = */ NotificationManager.IMPORTANCE_LOW
            ).apply {
                setShowBadge(false)
            }
        )
    }
}
