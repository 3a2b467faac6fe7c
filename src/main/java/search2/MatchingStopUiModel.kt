/*
 * Pairs a matched Stop with its optional number and chips.
 */
package search2

import app.stop.detail.ChipDescription
import app.model.Stop

data class MatchingStopUiModel(
  val stop: Stop,
  val stopNumber: Int?,
  val chips: List<ChipDescription>
)
