package app.navmap

import androidx.compose.runtime.Immutable

/**
 * ADT representing the current navigation state.
 */
@Immutable
sealed class NavigationState {

  /**
   * Holds the estimated time of arrival (ETA) as display text.
   */
  data class EtaState(val text: String) : NavigationState()

  /**
   * No display text
   */
  object IdleState : NavigationState()

  /**
   * Navigation to the destination is done.
   */
  object FinishedState : NavigationState()
}
