package com.veltavik.ui.home.editroute.components.detailsheet.breaks

import android.os.Looper
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.di.ActivityComponentImpl
import app.util.AppUtils
import com.facebook.FacebookSdk
import com.google.firebase.auth.FirebaseAuth
import com.veltavik.CircuitApp
import com.veltavik.core.entity.BreakId
import com.veltavik.core.entity.BreakState
import com.veltavik.data.repository.FireBreakRepository
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.result.valueOrNull
import com.veltavik.kit.ui.viewmodel.toBundle
import com.veltavik.ui.MainActivity
import com.veltavik.ui.home.editroute.components.detailsheet.BreakUndoType
import com.veltavik.ui.home.editroute.components.detailsheet.RouteStepInfoBadge
import domain.RouteBreak
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.Duration

/**
 * A break's detail sheet view model, as the activity's view-model factory makes it, over a break
 * kept in the route's Firestore document: taking or skipping stores the break as such and the sheet
 * offers undo, which puts it back ahead.
 */
@RunWith(RobolectricTestRunner::class)
class BreakDetailSheetViewModelTest {

  @After
  fun signOut() = FirebaseAuth.getInstance().signOut()

  private val component get() = (RuntimeEnvironment.getApplication() as CircuitApp).component

  private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))

  private fun sheet(email: String): Triple<BreakDetailSheetViewModel, FireBreakRepository, BreakId> {
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
    FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret-pass")
    shadowOf(Looper.getMainLooper()).idle()
    runBlocking { component.settingsRepositoryProvider.get().updateSettings("settings", emptyMap()) }
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idle()
    val breaks = component.breakRepositoryProvider.get() as FireBreakRepository
    val id = runBlocking {
      val route = component.createRouteProvider.get()("Lunch on the road", true)
      val id = BreakId("lunch", route.routeId)
      // A 30 minute break at noon, ahead.
      component.fireRepositoryManagerProvider.get().runWrite(null) { writer ->
        writer.set(breaks.breakDocument(id), mapOf("time" to 12 * 3600L, "duration" to 1800L, "state" to "PENDING"), null)
      }
      id
    }
    val factory = (AppUtils.createActivityComponent(activity) as ActivityComponentImpl).viewModelFactoryProvider.get()
    val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras).apply {
      set(DEFAULT_ARGS_KEY, toBundle(BreakDetailSheetArgs(id)))
    }
    val viewModel = ViewModelProvider(activity.viewModelStore, factory, extras)[BreakDetailSheetViewModel::class.java]
    return Triple(viewModel, breaks, id)
  }

  private fun BreakDetailSheetViewModel.awaitUndo(expected: BreakUndoType?) =
    repeat(50) { if (uiModel.value.undoState.stopActionCountdown?.breakUndoType != expected) { Thread.sleep(50); idle() } }

  private fun FireBreakRepository.stored(id: BreakId): RouteBreak =
    runBlocking { get(id, Freshness.SERVER_OR_FALLBACK).valueOrNull()!! }

  @Test
  fun aTakenOrSkippedBreakIsStoredSoAndTheSheetOffersUndoWhichPutsItBackAhead() {
    val (sheet, breaks, id) = sheet("break-sheet@example.com")
    sheet.awaitUndo(null)
    // Ahead: no badge and no undo; the header chips give its length.
    repeat(50) { if (sheet.uiModel.value.secondaryChips.isEmpty()) { Thread.sleep(50); idle() } }
    assertNull(sheet.uiModel.value.infoBadge)
    assertEquals(1, sheet.uiModel.value.secondaryChips.size)

    sheet.onDoneClick()
    sheet.awaitUndo(BreakUndoType.DONE)
    val taken = breaks.stored(id)
    assertEquals(BreakState.DONE, taken.state)
    assertNotNull(taken.completedAt)
    assertEquals(BreakUndoType.DONE, sheet.uiModel.value.undoState.stopActionCountdown?.breakUndoType)
    assertEquals(RouteStepInfoBadge.BREAK_DONE, sheet.uiModel.value.infoBadge)

    // Undo puts it back ahead and keeps its length.
    sheet.onUndoClick()
    sheet.awaitUndo(null)
    val undone = breaks.stored(id)
    assertEquals(BreakState.PENDING, undone.state)
    assertNull(undone.completedAt)
    assertEquals(Duration.ofMinutes(30), undone.duration)
    assertNull(sheet.uiModel.value.undoState.stopActionCountdown)
    assertNull(sheet.uiModel.value.infoBadge)

    sheet.onSkippedClick()
    sheet.awaitUndo(BreakUndoType.SKIPPED)
    assertEquals(BreakState.SKIPPED, breaks.stored(id).state)
    assertEquals(RouteStepInfoBadge.BREAK_SKIPPED, sheet.uiModel.value.infoBadge)
  }
}
