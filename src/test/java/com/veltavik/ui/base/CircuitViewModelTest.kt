/*
 * Checks how circuitViewModel hands arguments and saved state to a view model. The test view model
 * does nothing but expose the SavedStateHandle built from its creation extras. A fragment is
 * attached to a set-up FragmentActivity, so it has a saved-state registry and a view-model store
 * when the delegate is read. The last test saves a ComposeScopedViewModelStoreOwner's registry
 * into a Bundle and builds a second owner from it. A value put into the first owner's handle must
 * then be readable from the second.
 */
package com.veltavik.ui.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.StopId
import com.veltavik.ui.edit.EditStopArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** How screens hand their args and saved state to their view models. */
@RunWith(RobolectricTestRunner::class)
class CircuitViewModelTest {

  class HandleViewModel(val handle: SavedStateHandle) : ViewModel()

  /**
   * createSavedStateHandle needs both the saved-state registry owner key and the view-model store
   * owner key in the extras. That is why the scoped test sets both by hand.
   */
  private val factory = object : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
      HandleViewModel(extras.createSavedStateHandle()) as T
  }

  private val args = EditStopArgs(StopId("s1", RouteId("r1", RouteCollection.Default)), false, true, false)

  private fun attachedFragment(): Fragment {
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    val fragment = Fragment()
    // commitNow attaches the fragment synchronously, so it is already created when returned.
    activity.supportFragmentManager.beginTransaction().add(fragment, "f").commitNow()
    return fragment
  }

  @Test
  fun argsGivenToTheFragmentsViewModelAreReadUnderArgs() {
    val fragment = attachedFragment()
    val viewModel by fragment.circuitViewModel<HandleViewModel>(factory, args)

    // EditStopViewModel and the other screens read their args with requireArgs, under "args".
    assertEquals(args, viewModel.handle.get<EditStopArgs>("args"))
  }

  @Test
  fun withoutArgsTheViewModelSeesNone() {
    val fragment = attachedFragment()
    val viewModel by fragment.circuitViewModel<HandleViewModel>(factory)

    assertNull(viewModel.handle.get<EditStopArgs>("args"))
  }

  @Test
  fun scopedViewModelStateComesBackInANewOwner() {
    fun viewModelOf(owner: ComposeScopedViewModelStoreOwner): HandleViewModel {
      val extras = MutableCreationExtras().apply {
        set(SAVED_STATE_REGISTRY_OWNER_KEY, owner)
        set(VIEW_MODEL_STORE_OWNER_KEY, owner)
      }
      return ViewModelProvider(owner.viewModelStore, factory, extras)[HandleViewModel::class.java]
    }
    val first = ComposeScopedViewModelStoreOwner(null)
    viewModelOf(first).handle["draft"] = "leave at the back door"
    // What the composition's saved state keeps for the scoped owner, as the scoped effect writes it.
    val saved = Bundle().also(first.savedStateRegistry::performSave)

    val restored = ComposeScopedViewModelStoreOwner(saved)
    assertEquals("leave at the back door", viewModelOf(restored).handle.get<String>("draft"))
  }
}
