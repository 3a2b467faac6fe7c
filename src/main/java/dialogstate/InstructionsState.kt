package dialogstate

/**
 * What the access-instructions sheet opens with: the stop's instructions, and whether they may be
 * confirmed (saved) from it.
 */
data class InstructionsState(
  val instructions: String,
  val showConfirm: Boolean,
)
