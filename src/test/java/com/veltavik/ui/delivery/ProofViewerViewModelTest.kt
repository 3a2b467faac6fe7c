/*
 * Builds ProofViewerViewModel from a SavedStateHandle holding ProofViewerArgs with deletion
 * allowed. It removes items by URI and checks both currentState.items and the events that
 * eventFlow delivers.
 */
package com.veltavik.ui.delivery

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Deleting proofs in the proof viewer: what the delivery sheet is told and what stays shown. */
@RunWith(RobolectricTestRunner::class)
class ProofViewerViewModelTest {
  /**
   * The two items differ in URI and in tint.
   */
  private val signature = ProofViewerItem(Uri.parse("file:///proof/signature.png"), isTinted = true)
  private val photo = ProofViewerItem(Uri.parse("file:///proof/photo.jpg"), isTinted = false)

  private fun viewModel(vararg items: ProofViewerItem) = ProofViewerViewModel(
    SavedStateHandle(mapOf("args" to ProofViewerArgs(items.toList(), selectedIndex = 0, canDelete = true)))
  )

  @Test
  fun removingProofsReportsEveryRemovedUriAndEndsEmptyAfterTheLast() = runBlocking {
    val vm = viewModel(signature, photo)

    vm.removeItem(photo.uri)
    assertEquals(listOf(signature), vm.currentState.items)

    vm.removeItem(signature.uri)
    // The last removal keeps the shown items and says the viewer is empty instead.
    assertEquals(listOf(signature), vm.currentState.items)

    // Collects exactly three events and then stops. The removals happened before collection began,
    // so these are the events eventFlow kept for a late collector. Each RemovedUris holds every
    // URI removed so far, so the second one lists both.
    val events = vm.eventFlow().take(3).toList()
    assertEquals(
      listOf(
        ProofViewerEvent.RemovedUris(listOf(photo.uri)),
        ProofViewerEvent.RemovedUris(listOf(photo.uri, signature.uri)),
        ProofViewerEvent.Empty,
      ),
      events,
    )
  }

  @Test
  fun removingAnUnknownUriChangesNothing() {
    val vm = viewModel(signature, photo)
    // The URI is not among the items, so the list stays as it was. Events are not checked here.
    vm.removeItem(Uri.parse("file:///proof/other.jpg"))
    assertEquals(listOf(signature, photo), vm.currentState.items)
  }
}
