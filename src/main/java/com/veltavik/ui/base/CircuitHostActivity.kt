/*
 * Base activity for screens hosted in a navigation graph, with each subclass supplying the graph
 * id. On creation it installs an injected fragment factory, inflates the nav host layout and
 * starts the graph with the intent's extras as arguments.
 */
package com.veltavik.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import com.eltavo.route_optimiser.R
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.LifecycleOwner
import app.util.AppUtils

abstract class CircuitHostActivity : AppCompatActivity(), HasLifecycleOwner {

  protected lateinit var fragmentFactory: FragmentFactory

  override fun getLifecycleOwner(): LifecycleOwner = this

  abstract fun getNavGraphId(): Int

  override fun onCreate(savedInstanceState: Bundle?) {
    // The activity's component hands out the factory that builds the injected fragments.
    fragmentFactory = AppUtils.createActivityComponent(this).fragmentFactory()
    supportFragmentManager.fragmentFactory = fragmentFactory

    // The factory is set before this call because super.onCreate restores saved fragments, and
    // they would otherwise be created without the factory.
    super.onCreate(savedInstanceState)

    setContentView(R.layout.activity_nav_host)

    findNavController(R.id.nav_host).setGraph(getNavGraphId(), intent.extras)
  }
}
