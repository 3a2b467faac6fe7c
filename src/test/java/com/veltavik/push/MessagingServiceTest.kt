package com.veltavik.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.facebook.FacebookSdk
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A push as the app receives it: the manifest's MessagingService, injected by the app's graph, shows
 * the app's own message as a notification while the app is in the background; data that is not the
 * app's shows nothing.
 */
@RunWith(RobolectricTestRunner::class)
class MessagingServiceTest {

  /** The Facebook SDK's app id and client token come from the build, which this tree lacks. */
  @Before
  fun facebookSdk() {
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
  }

  @Test
  fun theAppsPushBecomesANotificationAndOtherDataIsIgnored() {
    // In the background: a push in the foreground goes to the open screen instead (earlier tests in
    // this JVM may have left the app's process started).
    (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.CREATED
    val service = Robolectric.setupService(MessagingService::class.java)
    val notifications = shadowOf(
      RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    )

    service.onMessageReceived(RemoteMessage(mapOf("other" to "value")))
    assertTrue(notifications.allNotifications.isEmpty())

    service.onMessageReceived(RemoteMessage(mapOf("title" to "New route", "body" to "Your route for today is ready")))
    val shown = notifications.allNotifications.single()
    assertEquals("New route", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    assertEquals("Your route for today is ready", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
  }
}
