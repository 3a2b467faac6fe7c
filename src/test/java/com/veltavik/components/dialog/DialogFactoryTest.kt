/*
 * Shows the app-update dialog in both modes and counts calls to the update callback. The mandatory
 * dialog cannot be cancelled and hides its secondary button, so updating is the only way out. The
 * optional one is cancellable, and its secondary button closes it without updating.
 */
package com.veltavik.components.dialog

import android.os.Looper
import com.veltavik.kit.utils.BitmapUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogFactoryTest {
  private val context = RuntimeEnvironment.getApplication()
  private val factory = DialogFactory(BitmapUtils(context))

  @Test
  fun aMandatoryUpdateCanOnlyBeUpdatedAndAnOptionalOneCanBePutOff() {
    var updates = 0
    val mandatory = factory.showAppUpdateDialog(context, isMandatory = true) { updates++ }
    // Showing is posted to the main looper, so it is idled before isShowing is read.
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue(mandatory.isShowing)
    assertFalse(shadowOf(mandatory).isCancelable)
    assertFalse(mandatory.binding.secondaryVisible)
    mandatory.binding.primaryButton.performClick()
    // The primary button runs the update callback once.
    assertEquals(1, updates)

    val optional = factory.showAppUpdateDialog(context, isMandatory = false) { updates++ }
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue(shadowOf(optional).isCancelable)
    // The secondary button dismisses the optional dialog, and the count stays at 1, so the
    // callback was not run.
    optional.binding.secondaryButton.performClick()
    assertFalse(optional.isShowing)
    assertEquals(1, updates)
  }
}
