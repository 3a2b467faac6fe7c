/*
 * Holds the invite dialog's screen state and the outcomes of a join attempt.
 */
package com.veltavik.ui.teams.invite

/** The team invite dialog: its title, the name to prefill and whether joining is under way. */
data class TeamInviteState(
  val title: String = "",
  val prefillName: String = "",
  val isSubmitting: Boolean = false,
)

/**
 * The outcomes of a join that the dialog acts on, kept apart from its state.
 */
sealed class TeamInviteEffect {
  /** Joining failed; a null message shows the standard error text. */
  data class ShowError(val message: String? = null) : TeamInviteEffect()

  /** The team was joined: the dialog closes. */
  object Done : TeamInviteEffect()
}
