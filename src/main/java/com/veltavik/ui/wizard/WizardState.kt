/*
 * Models the setup wizard as one page at a time, each page a WizardPage that carries its picked
 * answer. WizardState adds the options shown and the back navigation. Pages are immutable data:
 * picking an answer makes a copy. WizardEvent carries what the screen must do beyond showing the
 * state.
 */
package com.veltavik.ui.wizard

import com.veltavik.core.entity.NavigationApp
import com.veltavik.core.entity.RoadSide
import org.threeten.bp.Duration

/**
 * The wizard's three questions, asked in this order: time at stop, navigation app, road side.
 * [value] is the answer picked on the page, null until one is.
 */
sealed class WizardPage<T : Any> {
  abstract val value: T?

  /** [custom] is the time the user typed, [editing] whether its field is open. */
  data class CustomTimePage(
    override val value: Duration? = null,
    val custom: Duration? = null,
    val editing: Boolean = false,
  ) : WizardPage<Duration>()

  data class NavigationAppPage(override val value: NavigationApp? = null) : WizardPage<NavigationApp>() {
    // Returns a copy with the answer set and leaves this page unchanged. RoadSidePage works the
    // same way.
    fun withValue(value: NavigationApp) = copy(value = value)
  }

  data class RoadSidePage(override val value: RoadSide? = null) : WizardPage<RoadSide>() {
    fun withValue(value: RoadSide) = copy(value = value)
  }
}

/** What the wizard shows: the page, its options and whether back leads to an earlier page. */
data class WizardState(
  val page: WizardPage<*> = WizardPage.CustomTimePage(),
  val animate: Boolean = false,
  val options: List<WizardOptionUIModel> = emptyList(),
  val canGoBack: Boolean = false,
  /** The wizard's page count. */
  val maxIndex: Int = 3,
)

sealed class WizardEvent {
  /** The wizard is done or left: close it. */
  object Close : WizardEvent()

  /** Whether the custom time's field is open (the page waits for its input). */
  data class SetLoading(val loading: Boolean) : WizardEvent()
}
