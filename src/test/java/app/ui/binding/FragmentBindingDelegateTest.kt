/*
 * Hosts a small fragment whose binding comes from FragmentBindingDelegate and moves it through
 * add, detach and attach in a real FragmentActivity. The delegate must return the same binding
 * while a view exists, and a new one after that view is destroyed and made again. onCreateView
 * returns binding.root, so the fragment's view and the binding's root are the same object.
 */
package app.ui.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.databinding2.DrawerItemBindingImpl
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Screens read their binding through FragmentBindingDelegate: one binding per fragment view, and a
 * new one once the view has been destroyed and made again (the old one holds the old views).
 */
@RunWith(RobolectricTestRunner::class)
class FragmentBindingDelegateTest {

  class Screen : Fragment() {
    /**
     * The factory wraps a fresh LinearLayout in DrawerItemBindingImpl, so no layout resource is
     * needed; only object identity is checked.
     */
    val binding by FragmentBindingDelegate(
      { inflater: LayoutInflater -> DrawerItemBindingImpl(null, LinearLayout(inflater.context)) }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
      binding.root
  }

  @Test
  fun aRecreatedViewGetsANewBinding() {
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    val screen = Screen()
    val fragments = activity.supportFragmentManager
    fragments.beginTransaction().add(android.R.id.content, screen).commitNow()
    val first = screen.binding
    assertSame(first, screen.binding)
    assertSame(first.root, screen.requireView())

    // Detach destroys the fragment's view but keeps the fragment; attach then calls onCreateView
    // again, which reads binding anew.
    fragments.beginTransaction().detach(screen).commitNow()
    fragments.beginTransaction().attach(screen).commitNow()

    assertNotSame(first, screen.binding)
    assertSame(screen.binding.root, screen.requireView())
  }
}
