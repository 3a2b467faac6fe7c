package com.veltavik.ui.intent

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.facebook.FacebookSdk
import com.veltavik.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A link opened while the app is not running. */
@RunWith(RobolectricTestRunner::class)
class IntentHandlerActivityTest {

  /** The Facebook SDK's app id and client token come from the build, which this tree lacks. */
  @Before
  fun facebookSdk() {
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
  }

  @Test
  fun aLinkOpensMainActivityAndLeavesNoBlankScreenBehindIt() {
    val activity = Robolectric.buildActivity(IntentHandlerActivity::class.java,
      Intent(Intent.ACTION_VIEW, Uri.parse("https://routes.example/"))).setup().get()
    repeat(20) {
      Thread.sleep(100)
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    assertTrue(activity.isFinishing)
  }
}
