package com.veltavik.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import com.eltavo.route_optimiser.R
import d6.CircuitFragmentFactory
import d6.FragmentFactoryProvider
import e8.HasLifecycleOwner
import e8.TimeWindowEdit

abstract class CircuitHostActivity : AppCompatActivity(), HasLifecycleOwner {

  protected lateinit var fragmentFactory: CircuitFragmentFactory

  private val lifecycleOwnerLazy: TimeWindowEdit by lazy { TimeWindowEdit(this) }

  override fun getLifecycleOwner(): TimeWindowEdit = lifecycleOwnerLazy

  abstract fun getNavGraphId(): Int

  /**
   * The fragment factory must be set before super.onCreate, because restored fragments are
   * recreated there and would otherwise use the default factory.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    fragmentFactory =
      FragmentFactoryProvider.get(this).fragmentFactory()
    supportFragmentManager.fragmentFactory = fragmentFactory

    super.onCreate(savedInstanceState)

    setContentView(R.layout.activity_nav_host)

    // The activity's intent extras become the start destination arguments; getNavGraphId must
    // return a graph id valid for R.id.nav_host.
    findNavController(R.id.nav_host).setGraph(getNavGraphId(), intent.extras)
  }
}
