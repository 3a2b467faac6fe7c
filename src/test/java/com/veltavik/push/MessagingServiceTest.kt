/*
 * Drives MessagingService under Robolectric. The process lifecycle is forced to CREATED so the app
 * counts as backgrounded, and posted notifications are read from the shadow NotificationManager.
 * The first test sends unrelated data, then a title and body. The second signs in, creates a route
 * and sends a route_distributed push naming it. It then replays the notification's content intent
 * through IntentHandlerActivity, starts MainActivity and waits for the prompt dialog.
 * Notifications and the signed-in user persist within a test, so each expectation counts what that
 * test posted.
 */
package com.veltavik.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import com.eltavo.route_optimiser.R
import com.google.firebase.auth.FirebaseAuth
import com.veltavik.CircuitApp
import com.veltavik.kit.ui.dialog.CircuitDialog
import com.veltavik.ui.MainActivity
import com.veltavik.ui.intent.IntentHandlerActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import com.facebook.FacebookSdk
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A push as the app receives it: the manifest's MessagingService, injected by the app's graph, shows
 * the app's own message as a notification while the app is in the background; data that is not the
 * app's shows nothing; a distributed route's notification, tapped, opens the app on its prompt.
 */
@RunWith(RobolectricTestRunner::class)
class MessagingServiceTest {

  /** The Facebook SDK's app id and client token come from the build, which this tree lacks. */
  @Before
  fun facebookSdk() {
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    // sdkInitialize reads the id and token set just above.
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

    // A map with neither title, body nor type posts nothing.
    service.onMessageReceived(RemoteMessage(mapOf("other" to "value")))
    assertTrue(notifications.allNotifications.isEmpty())

    service.onMessageReceived(RemoteMessage(mapOf("title" to "New route", "body" to "Your route for today is ready")))
    // single() requires exactly one notification, so the first message must have added none.
    val shown = notifications.allNotifications.single()
    assertEquals("New route", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    assertEquals("Your route for today is ready", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
  }

  /** Home draws itself into a bitmap on its exit transition (NATIVE graphics, as the other home tests). */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  fun aDistributedRoutesNotificationOpensItsPrompt() {
    val app = RuntimeEnvironment.getApplication() as CircuitApp
    // Runs the startup initializers before MainActivity is built later.
    Robolectric.setupContentProvider(InitializationProvider::class.java, "com.eltavo.route_optimiser.androidx-startup")
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("distributed@example.com", "secret-pass")
    // The created user's task is not read. Idling lets sign-in callbacks run before the route is
    // created.
    shadowOf(Looper.getMainLooper()).idle()
    // The created route supplies the id sent in the push.
    val route = runBlocking {
      app.component.settingsRepositoryProvider.get().updateSettings(null, emptyMap())
      app.component.createRouteProvider.get()("Tuesday deliveries", true)
    }
    (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.CREATED
    val service = Robolectric.setupService(MessagingService::class.java)
    service.onMessageReceived(RemoteMessage(mapOf("type" to "route_distributed",
      "route_id" to route.routeId.id, "route_name" to "Tuesday deliveries")))
    // single() assumes this test's push is the only notification posted.
    val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
    // The expected title is the same string resource, formatted with the route name.
    val title = app.getString(R.string.new_route_received_dialog_title, "Tuesday deliveries")
    assertEquals(title, shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())

    // The tap: the notification's intent, then the app it starts.
    Robolectric.buildActivity(IntentHandlerActivity::class.java, shadowOf(shown.contentIntent).savedIntent).setup()
    // The activity the handler would start is not launched by Robolectric, so MainActivity is
    // built by hand.
    Robolectric.buildActivity(MainActivity::class.java).setup()
    // About 3 s of real time and 30 s of looper time let the route load and the dialog appear.
    repeat(30) {
      Thread.sleep(100)
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
    // The most recent dialog shown anywhere in the app.
    val dialog = ShadowDialog.getLatestDialog()
    assertTrue(dialog is CircuitDialog && dialog.isShowing)
    // The prompt must show the same title as the notification.
    assertTrue(dialog.window!!.decorView.texts().contains(title))
    FirebaseAuth.getInstance().signOut()
  }

  /**
   * Unlike the importer test's helper, blank texts are kept; only contains is checked against the
   * result.
   */
  private fun android.view.View.texts(): List<String> = when (this) {
    is android.widget.TextView -> listOf(text.toString())
    is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
  }
}
