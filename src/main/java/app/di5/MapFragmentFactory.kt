package app.di5

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import javax.inject.Provider

/**
 * Creates fragments from a map of providers, falling back to the default factory.
 */
class MapFragmentFactory(
  private val creator: Map<Class<out Fragment>, @JvmSuppressWildcards Provider<Fragment>>
) : FragmentFactory() {

  /**
   * A registered provider for the exact loaded class wins; otherwise the default reflective
   * instantiation is used.
   */
  override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
    val cls = loadFragmentClass(classLoader, className)
    val fragmentProvider = creator[cls]
    // A null provider and a provider returning null both fall back to the default factory.
    return fragmentProvider?.get() ?: super.instantiate(classLoader, className)
  }
}
