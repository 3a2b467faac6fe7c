/*
 * Checks which toast BottomToastController publishes in toasts. A blocking toast outranks pinned
 * and standard ones until it is cleared, and a dismissible toast clears itself under the test's
 * virtual clock.
 */
package com.veltavik.ui.home.editroute.toasts

import app.text.TextResource
import com.veltavik.core.entity.StopId
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class BottomToastControllerTest {

  @Test
  fun showsTheHighestKindSetAndFallsBackWhenItIsReset() {
    val controller = BottomToastController()
    val message = ToastMessage.Message(TextResource.EmptyText)
    controller.standardToast = message
    controller.pinnedToast = ToastMessage.ReturnToNextStep("Back to next stop", stepId = StopId.EMPTY, vehicleId = null)
    controller.blockingToast = ToastMessage.OptimizationPending
    controller.updateDisplayedToast()
    assertEquals(ToastMessage.OptimizationPending, controller.toasts.value)

    controller.blockingToast = null
    controller.pinnedToast = null
    controller.updateDisplayedToast()
    assertEquals(message, controller.toasts.value)
  }

  @Test
  fun dismissibleToastClearsItselfAfterThreeSeconds() = runTest {
    val controller = BottomToastController()
    // showDismissible suspends while it waits, so it runs in its own coroutine, and runCurrent
    // runs it up to that wait.
    launch { controller.showDismissible(ToastMessage.Dismissed) }
    runCurrent()
    assertEquals(ToastMessage.Dismissed, controller.toasts.value)

    // One millisecond past three seconds, because advanceTimeBy runs only tasks due strictly
    // before its target time.
    advanceTimeBy(3_001)
    assertNull(controller.toasts.value)
    assertNull(controller.dismissibleToast)
  }
}
