/*
 * Drives speech input through the whole app under Robolectric. openSpeechFromThePicker signs up,
 * creates a route with one stop at a known point, opens MainActivity, navigates to edit stop,
 * opens its address picker and invokes the microphone's compose click action, returning the
 * picker, the speech fragment and the app. Each test then plays the recogniser's part through
 * ShadowSpeechRecognizer, or the permission prompt's through PermissionActivity, and reads the
 * outcome from the picker's SearchViewModel, the user's stored settings or the latest dialog. Time
 * moves only in 100 ms looper steps, with the choreographer paused.
 */
package com.veltavik.ui.dialogs.speech

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.os.Looper
import android.speech.SpeechRecognizer
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.startup.InitializationProvider
import app.dialog.SpeechDialog
import app.model.LanguageTag
import com.eltavo.route_optimiser.R
import com.facebook.FacebookSdk
import com.google.firebase.auth.FirebaseAuth
import com.veltavik.CircuitApp
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.domain.interactors.CreateStop
import com.veltavik.kit.entity.Point
import com.veltavik.kit.permission.PermissionActivity
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.ui.dialog.CircuitDialog
import com.veltavik.kit.result.getOrNull
import com.veltavik.ui.MainActivity
import com.veltavik.ui.edit.EditStopBottomSheetFragment
import com.veltavik.ui.search.AddressPickerDialogFragment
import com.veltavik.ui.search.AddressPickerFragment
import com.veltavik.ui.search.SearchViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSpeechRecognizer
import java.time.Duration

/**
 * The microphone in the address picker's search field opens speech input: what the recogniser hears
 * becomes the picker's query, and the language picked in the speech dialog (item 0 is the system
 * language, the others follow by name) is kept as the input language.
 */
@RunWith(RobolectricTestRunner::class)
class SpeechInputTest {

  /**
   * FirebaseAuth's instance outlives the test, so the driver is signed out for the next one.
   */
  @After
  fun signOut() = FirebaseAuth.getInstance().signOut()

  /**
   * Advances the main looper clock 100 ms and runs what falls due; screens needing several passes
   * call it more than once.
   */
  private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

  private class Opened(val picker: AddressPickerFragment, val speech: SpeechInputFragment, val app: CircuitApp)

  /** Signs up as [email], opens edit stop's address picker and taps the search field's microphone. */
  private fun openSpeechFromThePicker(email: String, grantMicrophone: Boolean = true): Opened {
    // With the choreographer paused, frame callbacks run only as idle moves the looper clock past
    // each frame time, not as soon as they are posted.
    ShadowChoreographer.setPaused(true)
    val app = RuntimeEnvironment.getApplication() as CircuitApp
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(app)
    // With the microphone granted up front, the tap starts listening at once; the permission tests
    // pass false to get the prompt instead.
    if (grantMicrophone) shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
    // The sign-up task is not read here; the following idle gives it looper time before settings
    // and the route are written.
    FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret-pass")
    idle()
    val component = app.component
    // The address already has a point and geocode is false, so creating the stop needs no lookup.
    val address = GeocodedAddress("2 Park Row", "Leeds", null, "2 Park Row, Leeds", "GB", Point(53.79, -1.54))
    val stop = runBlocking {
      component.settingsRepositoryProvider.get().updateSettings(null, emptyMap())
      val route = component.createRouteProvider.get()("Monday", true)
      // getOrNull()!! fails the setup outright if the stop cannot be created.
      component.createStopProvider.get()(CreateStop.Params(route.id, address, geocode = false)).getOrNull()!!
    }
    // The search screen waits on the process lifecycle, which the manifest's androidx.startup
    // provider starts on a device.
    Robolectric.setupContentProvider(InitializationProvider::class.java, "com.eltavo.route_optimiser.androidx-startup")
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idle()
    val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
    // The stop's id goes to the edit stop destination as its parcelable stopId argument.
    host.childFragmentManager.primaryNavigationFragment!!.findNavController()
      .navigate(R.id.edit_stop, Bundle().apply { putParcelable("stopId", stop.id) })
    // Two steps let the navigation commit and the sheet attach; single() fails if it is not shown.
    repeat(2) { idle() }
    val sheet = host.childFragmentManager.fragments.filterIsInstance<EditStopBottomSheetFragment>().single()
    sheet.requireView().findViewById<View>(R.id.edit_address)!!.performClick()
    repeat(2) { idle() }
    // The dialog sits in the nav host's child manager, and the picker inside the dialog's own.
    val dialog = host.childFragmentManager.fragments.filterIsInstance<AddressPickerDialogFragment>().single()
    val picker = dialog.childFragmentManager.fragments.filterIsInstance<AddressPickerFragment>().single()

    val speak = app.getString(R.string.speak_address)
    // The microphone is a compose node in the dialog's window, found with merged semantics by a
    // click action plus a content description containing the speak string, then clicked as a tap
    // would.
    root(dialog.requireDialog().window!!.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
      .first { SemanticsActions.OnClick in it.config && speak in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
      .config[SemanticsActions.OnClick].action!!.invoke()
    repeat(2) { idle() }
    // The speech fragment is added beside the picker dialog in the nav host's child manager.
    val speech = host.childFragmentManager.fragments.filterIsInstance<SpeechInputFragment>().single()
    return Opened(picker, speech, app)
  }

  /**
   * Depth-first search for the first compose host in a view tree; null when there is none.
   */
  private fun root(view: View): RootForTest? = when (view) {
    is RootForTest -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
    else -> null
  }

  /**
   * Packs one candidate under RESULTS_RECOGNITION, the shape SpeechRecognizer hands to its
   * listener.
   */
  private fun heard(text: String) = Bundle().apply {
    putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(text))
  }

  @Test
  fun theSpokenAddressBecomesThePickersQuery() {
    val opened = openSpeechFromThePicker("speaker@example.com")

    // The latest recogniser is the one the speech fragment created when it opened.
    shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard("  10 Baker   Street "))
    repeat(3) { idle() }

    // The recogniser's spacing is tidied, and the dialog closes with the text handed back.
    val search = ViewModelProvider(opened.picker)[SearchViewModel::class.java]
    // "  10 Baker   Street " becomes "10 Baker Street": ends trimmed and inner runs of spaces
    // collapsed.
    assertEquals("10 Baker Street", search.currentState.query.text)
    // isAdded false means the speech fragment was removed once it handed the text back.
    assertFalse(opened.speech.isAdded)
  }

  @Test
  fun aBusyRecogniserSaysTheMicrophoneIsInUseAndLeavesTheQuery() {
    val opened = openSpeechFromThePicker("busy-mic@example.com")
    // The view model is read from the picker's own ViewModelStore.
    val search = ViewModelProvider(opened.picker)[SearchViewModel::class.java]
    // The query before the error, compared after it to show nothing was written.
    val before = search.currentState.query.text

    shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnError(SpeechRecognizer.ERROR_RECOGNIZER_BUSY)
    repeat(3) { idle() }

    // The cast fails if the latest dialog is not the app's CircuitDialog.
    val shown = ShadowDialog.getLatestDialog() as CircuitDialog
    assertEquals(opened.app.getString(R.string.microphone_in_use_error_title), shown.binding.title)
    assertEquals(before, search.currentState.query.text)
    assertFalse(opened.speech.isAdded)
  }

  @Test
  fun theLanguagePickedInTheDialogIsKeptAndListeningRestarts() {
    val opened = openSpeechFromThePicker("polyglot@example.com")
    val first = ShadowSpeechRecognizer.getLatestSpeechRecognizer()

    (opened.speech.requireDialog() as SpeechDialog).binding.language.performClick()
    // One step is enough for the language list dialog to show.
    idle()
    // Item 0 is the system language; the languages follow sorted by name, in the device's language.
    val picker = ShadowDialog.getLatestDialog() as AlertDialog
    val list: ListView = picker.listView
    // The label is matched in English; first throws if German is not listed.
    val german = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == "German" }
    // A row that is not laid out gives a null child, so the list itself stands in as the clicked
    // view; the listener still gets German's position and id.
    list.performItemClick(list.getChildAt(german) ?: list, german, list.adapter.getItemId(german))
    repeat(3) { idle() }
    // Listening starts again, and the choice is kept as the driver's input language.
    assertNotSame(first, ShadowSpeechRecognizer.getLatestSpeechRecognizer())
    // Reads the stored user with Freshness.LOCAL and takes its settings.
    val settings = runBlocking { opened.app.component.userInteractorProvider.get().fetchUser(Freshness.LOCAL) }.getOrNull()!!.settings
    assertEquals(LanguageTag.IETFLanguageTag("de-DE"), settings.inputLanguageGroup?.value)
  }

  @Test
  fun turningTheScreenWhileTheMicrophoneIsAskedForStillHandsBackTheAnswer() {
    // Location is allowed already, so the microphone is the only permission asked for.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    // Without the microphone, the tap starts PermissionActivity instead of listening; its intent
    // is read from the app.
    val opened = openSpeechFromThePicker("turner@example.com", grantMicrophone = false)
    // The controller is kept so the activity can be recreated below.
    val prompt = Robolectric.buildActivity(PermissionActivity::class.java, shadowOf(opened.app).nextStartedActivity).setup()

    // The screen turns while the system prompt is showing; the recreated activity stays for its answer.
    prompt.configurationChange(Configuration(opened.app.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
    // configurationChange recreates the activity, which must still be waiting for the answer.
    assertFalse(prompt.get().isFinishing)
    // The permission is granted on the app first, so a later permission check agrees with the
    // result delivered next.
    shadowOf(opened.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
    prompt.get().onRequestPermissionsResult(1, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_GRANTED))
    repeat(3) { idle() }

    // Listening starts, and what is heard becomes the picker's query.
    shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard("10 Baker Street"))
    // This recogniser was created only after the grant, so hearing from it shows listening began.
    repeat(3) { idle() }
    assertEquals("10 Baker Street", ViewModelProvider(opened.picker)[SearchViewModel::class.java].currentState.query.text)
    assertFalse(opened.speech.isAdded)
  }

  @Test
  fun anInterruptedMicrophoneRequestClosesThePromptAndTheSpeechDialog() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    val opened = openSpeechFromThePicker("interrupted@example.com", grantMicrophone = false)
    val prompt = Robolectric.buildActivity(PermissionActivity::class.java, shadowOf(opened.app).nextStartedActivity).setup()

    // The system hands back empty arrays when the prompt is interrupted; nothing was granted.
    prompt.get().onRequestPermissionsResult(1, emptyArray(), IntArray(0))
    // Empty arrays must count as a refusal, not an error.
    repeat(3) { idle() }

    // The prompt finishes and the speech dialog is removed, so nothing waits on an answer that
    // never comes.
    assertTrue(prompt.get().isFinishing)
    assertFalse(opened.speech.isAdded)
  }
}
