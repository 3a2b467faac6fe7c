/*
 * Checks what starting the Robolectric application sets up: the application is CircuitApp,
 * WorkManager is initialised, and exactly three notification channels exist with the given
 * importance levels.
 */
package com.veltavik

import android.app.NotificationManager
import android.content.Context
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CircuitAppTest {

    @Test
    fun startingTheAppSetsUpWorkManagerAndTheNotificationChannels() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is CircuitApp)
        assertTrue(WorkManager.isInitialized())

        val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Mapping ids to importance and comparing whole maps fails on an extra or missing channel
        // as well as on a wrong level.
        val channels = notificationManager.notificationChannels
            .associate { it.id to it.importance }
        assertEquals(
            mapOf(
                "circuit_foreground" to NotificationManager.IMPORTANCE_HIGH,
                "circuit_priority" to NotificationManager.IMPORTANCE_DEFAULT,
                "circuit_min" to NotificationManager.IMPORTANCE_LOW,
            ),
            channels,
        )
    }
}
