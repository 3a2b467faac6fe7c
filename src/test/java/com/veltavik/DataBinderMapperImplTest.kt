/*
 * Inflates the cancel layout through DataBindingUtil and checks that the app's binder mapper
 * returns CancelSubscriptionBindingImpl, whose cancelButton field is the same view found by id in
 * its root. The second test gives the mapper a view tagged for a different layout under the cancel
 * layout's id and expects IllegalArgumentException.
 */
package com.veltavik

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding3.CancelSubscriptionBindingImpl
import app.databinding3.FragmentCancelBinding
import com.eltavo.route_optimiser.R
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {

  /**
   * The layout is inflated in a Material Components theme because Material widgets need one to
   * inflate.
   */
  private val inflater = LayoutInflater.from(
    ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light_NoActionBar)
  )

  @Test
  fun dataBindingInflatesTheCancelScreenThroughTheAppsMapper() {
    val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_cancel, null, false)

    assertTrue(binding is CancelSubscriptionBindingImpl)
    assertSame(binding!!.root.findViewById<View>(R.id.cancelButton), (binding as FragmentCancelBinding).cancelButton)
  }

  @Test(expected = IllegalArgumentException::class)
  fun aKnownLayoutWhoseRootCarriesAnotherLayoutsTagIsRefused() {
    val view = View(inflater.context).apply { tag = "layout/fragment_home_0" }
    DataBinderMapperImpl().getDataBinder(null, view, R.layout.fragment_cancel)
  }
}
