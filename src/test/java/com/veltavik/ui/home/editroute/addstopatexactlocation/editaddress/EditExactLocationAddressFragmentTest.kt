/*
 * Runs the app under Robolectric, signs up, and navigates from the home screen's primary fragment
 * to the editor with args holding the pin's address. A fragment result listener on the nav host's
 * child manager, keyed by resultCodec.key, collects each result parsed back into an
 * ExactLocationAddress. The test reads the editor's text fields through Compose semantics and
 * types into them with SetText. It then clicks Done and checks the single result and that the
 * editor is gone.
 */
package com.veltavik.ui.home.editroute.addstopatexactlocation.editaddress

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.eltavo.route_optimiser.R
import com.facebook.FacebookSdk
import com.google.firebase.auth.FirebaseAuth
import com.veltavik.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Signed in, the exact-location address editor opens from home through nav_main's action with the
 * pin's address; the lines typed into it go back to the opener as its result when Done is tapped,
 * and a line with a symbol is refused.
 */
@RunWith(RobolectricTestRunner::class)
class EditExactLocationAddressFragmentTest {

  @After
  fun signOut() = FirebaseAuth.getInstance().signOut()

  /**
   * Advances the main looper 200 ms and runs whatever falls due.
   */
  private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

  private fun root(view: View): RootForTest? = when (view) {
    is RootForTest -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
    else -> null
  }

  private fun EditExactLocationAddressFragment.fields(): List<SemanticsNode> =
    root(requireView())!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
      .filter { SemanticsActions.SetText in it.config }

  /**
   * Replaces the field's whole text in one SetText action, which the editor may refuse.
   */
  private fun SemanticsNode.type(text: String) {
    config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
  }

  @Test
  fun editingThePinsAddressAndTappingDoneHandsTheNewLinesBack() {
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("pin-editor@example.com", "secret-pass")
    idle()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idle()
    val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
    val results = mutableListOf<ExactLocationAddress>()
    // Registered before navigating so that no result is missed; parseResult turns the result
    // bundle back into an address.
    host.childFragmentManager.setFragmentResultListener(EditExactLocationAddressFragment.resultCodec.key, activity) { _, bundle ->
      results += EditExactLocationAddressFragment.resultCodec.parseResult(bundle)
    }
    // Navigates through the nav_main action, with the args under the "args" key the editor reads.
    host.childFragmentManager.primaryNavigationFragment!!.findNavController().navigate(
      R.id.action_edit_exact_location_address,
      Bundle().apply { putParcelable("args", EditExactLocationAddressArgs(ExactLocationAddress("12 High St", "Flat 3"), isNew = true)) },
    )
    // Three idle rounds let the navigation and the first composition finish.
    repeat(3) { idle() }
    val editor = host.childFragmentManager.fragments.filterIsInstance<EditExactLocationAddressFragment>().single()
    val texts = { editor.fields().map { it.config[SemanticsProperties.EditableText].text } }
    assertEquals(listOf("12 High St", "Flat 3"), texts())

    editor.fields()[0].type("12 High Street")
    // The second line takes no symbol: it keeps what it had.
    editor.fields()[1].type("Flat 4 \u2605")
    idle()
    val done = root(editor.requireView())!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).first { node ->
      SemanticsActions.OnClick in node.config &&
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == editor.getString(R.string.done_btn_title) }
    }
    done.config[SemanticsActions.OnClick].action!!.invoke()
    repeat(3) { idle() }

    assertEquals(listOf(ExactLocationAddress("12 High Street", "Flat 3")), results)
    assertFalse("the editor closes once it has handed the address back", editor.isAdded)
  }
}
