/*
 * This is an interface only: the implementing component supplies the fragment factory, and it
 * fills MainActivity's injected members when inject is called.
 */
package app.di5

import androidx.fragment.app.FragmentFactory
import com.veltavik.ui.MainActivity

/**
 * An activity's part of the graph (app/util/AppUtils.createActivityComponent): the factory that
 * builds the injected fragments, and the main activity's members.
 */
interface ActivityComponent {
  fun fragmentFactory(): FragmentFactory

  fun inject(activity: MainActivity)
}
