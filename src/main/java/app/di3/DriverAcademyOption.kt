/*
 * Defines a Boolean A/B test named "Driver academy" with a single variation, "Yes", weighted 1.
 */
package app.di3

import abtest.ABTest
import abtest.Variation

public object DriverAcademyOption : ABTest<Boolean>("Driver academy") {
  public override val variations: List<Variation<Boolean>>
    get() = listOf(
      Variation(
        value = true,
        key = "Yes",
        weight = 1,
      ),
    )
}
