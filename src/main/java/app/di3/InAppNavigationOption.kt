/*
 * Defines a Boolean A/B test for in-app navigation whose "No" variation has weight 0 and whose
 * "Yes" variation has weight 100.
 */
package app.di3

import abtest.ABTest
import abtest.Variation

public object InAppNavigationOption : ABTest<Boolean>("In-app navigation") {
  public override val variations: List<Variation<Boolean>>
    get() = listOf(
      Variation(
        value = false,
        key = "No",
        weight = 0,
      ),
      Variation(
        value = true,
        key = "Yes",
        weight = 100,
      ),
    )
}
