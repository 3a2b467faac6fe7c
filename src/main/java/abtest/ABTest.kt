/*
 * Names an A/B test, its weighted variations, and a fixed mode and default.
 */
package abtest

import com.veltavik.kit.analytics.testing.ABTestMode

abstract class ABTest<T>(val name: String) {
    abstract val variations: List<Variation<T>>

    val mode: ABTestMode = ABTestMode.LOGIN

    val defaultValue: T = false as T
}
