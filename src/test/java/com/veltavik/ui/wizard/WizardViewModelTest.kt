/*
 * Drives the set-up wizard's view model end to end under Robolectric. Each test signs up a fresh
 * Firebase user, writes the stored settings, builds MainActivity, takes the view model from the
 * activity component's factory and starts collecting its events on a main-dispatcher scope. The
 * tests then feed answers through onOptionSelected, goBack and submitCustomTime. After every call
 * they idle the main looper, so state changes and events land before currentState and the
 * collected events are checked. The scope and the signed-in user belong to one test and are torn
 * down in signOut.
 */
package com.veltavik.ui.wizard

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.di.ActivityComponentImpl
import app.util.AppUtils
import com.facebook.FacebookSdk
import com.google.firebase.auth.FirebaseAuth
import com.veltavik.CircuitApp
import com.veltavik.core.entity.NavigationApp
import com.veltavik.core.entity.RoadSide
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.result.valueOrNull
import com.veltavik.ui.MainActivity
import com.veltavik.ui.wizard.WizardPage.CustomTimePage
import com.veltavik.ui.wizard.WizardPage.NavigationAppPage
import com.veltavik.ui.wizard.WizardPage.RoadSidePage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.Duration

/**
 * The set-up wizard's view model, as the activity's view-model factory makes it: time at stop,
 * navigation app and road side, one page each; back returns to the earlier answer; the answers
 * become the user's settings.
 */
@RunWith(RobolectricTestRunner::class)
class WizardViewModelTest {

  /**
   * Dispatchers.Main runs on Robolectric's main looper, so the collector only receives events
   * while that looper is idled.
   */
  private val scope = CoroutineScope(Dispatchers.Main)

  @After
  fun signOut() {
    // Stops the event collector that wizard() launched.
    scope.cancel()
    // Signing out leaves no current user behind for the next test's sign-up.
    FirebaseAuth.getInstance().signOut()
  }

  private val component get() = (RuntimeEnvironment.getApplication() as CircuitApp).component

  /**
   * Order matters here. The sign-up is idled to completion before the settings are written, and
   * the settings are written before the activity is built. The event collector starts last, once
   * the activity has settled.
   */
  private fun wizard(email: String): Pair<WizardViewModel, MutableList<WizardEvent>> {
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
    FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret-pass")
    shadowOf(Looper.getMainLooper()).idle()
    // runBlocking makes the write finish before the activity is built, so the activity starts from
    // the settings this call leaves.
    runBlocking { component.settingsRepositoryProvider.get().updateSettings(null, emptyMap()) }
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idle()
    val factory = (AppUtils.createActivityComponent(activity) as ActivityComponentImpl).viewModelFactoryProvider.get()
    // ViewModelProvider keeps the view model in the activity's store, so asking again for the same
    // class returns this same instance.
    val viewModel = ViewModelProvider(activity, factory)[WizardViewModel::class.java]
    val events = mutableListOf<WizardEvent>()
    scope.launch { viewModel.events().collect { events += it } }
    idle()
    return viewModel to events
  }

  /**
   * Advances the main looper's clock by 300 ms and runs every task due by then, including delayed
   * ones.
   */
  private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))

  /**
   * Only Simple options are searched. first throws NoSuchElementException when no option carries
   * the payload, which fails the test.
   */
  private fun WizardViewModel.option(payload: Any) =
    currentState.options.filterIsInstance<WizardOptionUIModel.Simple>().first { it.payload == payload }

  @Test
  fun answersMoveThroughThePagesBackReturnsAndTheLastOneSavesTheSettings() {
    val (wizard, events) = wizard("wizard@example.com")
    // The wizard opens on time at stop: five preset times and a custom one, nothing to go back to.
    assertTrue(wizard.currentState.page is CustomTimePage)
    assertFalse(wizard.currentState.canGoBack)
    assertEquals(6, wizard.currentState.options.size)
    assertTrue(wizard.currentState.options.last() is WizardOptionUIModel.Customisable)

    // A preset answer moves straight to the next page, unlike the custom option in the next test.
    wizard.onOptionSelected(wizard.option(Duration.ofMinutes(2)))
    idle()
    assertTrue(wizard.currentState.page is NavigationAppPage)
    assertTrue(wizard.currentState.canGoBack)

    // Back shows the time page again with the answer picked.
    wizard.goBack()
    idle()
    // The time page comes back holding the earlier answer as its value.
    assertEquals(CustomTimePage(value = Duration.ofMinutes(2)), wizard.currentState.page)
    assertTrue(wizard.option(Duration.ofMinutes(2)).selected)
    assertFalse(wizard.currentState.canGoBack)

    // Answering again replaces the 2 minutes with 5, and 5 is what the stored settings hold at the
    // end.
    wizard.onOptionSelected(wizard.option(Duration.ofMinutes(5)))
    idle()
    wizard.onOptionSelected(wizard.option(NavigationApp.WAZE))
    idle()
    assertTrue(wizard.currentState.page is RoadSidePage)
    wizard.onOptionSelected(wizard.option(RoadSide.RIGHT_ONLY))
    idle()

    // Freshness.LOCAL reads the user from local storage, and !! fails the test if no user comes
    // back.
    val settings = runBlocking { component.userInteractorProvider.get().fetchUser(Freshness.LOCAL).valueOrNull()!!.settings }
    assertEquals(Duration.ofMinutes(5), settings.timeAtStopGroup?.value)
    assertEquals(NavigationApp.WAZE, settings.navigationAppGroup?.value)
    assertEquals(RoadSide.RIGHT_ONLY, settings.roadSideGroup?.value)
    // The wizard closes once the settings are stored.
    repeat(100) { if (WizardEvent.Close !in events) { Thread.sleep(50); idle() } }
    assertTrue(WizardEvent.Close in events)
  }

  @Test
  fun theCustomTimeOpensItsFieldFirstAndATypedTimeIsTheAnswer() {
    val (wizard, events) = wizard("wizard-custom@example.com")
    // This is a lambda rather than a value, so each call reads the latest state. single() fails
    // unless exactly one Customisable option exists.
    val custom = { wizard.currentState.options.filterIsInstance<WizardOptionUIModel.Customisable>().single() }
    assertEquals(WizardOptionUIModel.Customisable.State.WAITING_TO_EDIT, custom().state)

    // No time typed yet: the tap opens the field and the page stays.
    wizard.onOptionSelected(custom())
    idle()
    assertEquals(WizardOptionUIModel.Customisable.State.EDITING, custom().state)
    // The events list has been filling since setup, so this only checks that SetLoading(true) was
    // sent at some point.
    assertTrue(WizardEvent.SetLoading(true) in events)
    assertTrue(wizard.currentState.page is CustomTimePage)
    assertNull(wizard.currentState.page.value)

    // "1.5" is read as minutes: 1.5 × 60 = 90 seconds, the value checked after going back.
    wizard.submitCustomTime(custom(), "1.5")
    idle()
    assertTrue(wizard.currentState.page is NavigationAppPage)
    wizard.goBack()
    idle()
    // The typed time is kept as the custom answer, which shows as confirmed.
    assertEquals(CustomTimePage(value = Duration.ofSeconds(90), custom = Duration.ofSeconds(90)), wizard.currentState.page)
    assertEquals(WizardOptionUIModel.Customisable.State.CONFIRMED, custom().state)
  }

  @Test
  fun confirmingTheCustomTimeWithNothingTypedKeepsTheFieldOpen() {
    val (wizard, _) = wizard("wizard-empty@example.com")
    val custom = { wizard.currentState.options.filterIsInstance<WizardOptionUIModel.Customisable>().single() }
    wizard.onOptionSelected(custom())
    idle()

    // An empty string is not taken as a time, so the page stays and the field remains EDITING.
    wizard.submitCustomTime(custom(), "")
    idle()
    assertTrue(wizard.currentState.page is CustomTimePage)
    assertEquals(WizardOptionUIModel.Customisable.State.EDITING, custom().state)
  }
}
