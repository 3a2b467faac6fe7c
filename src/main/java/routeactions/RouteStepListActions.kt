/*
 * A callback contract for the step list's owner. Row events name their step by key, and the done,
 * skip and skip-to events also pass the StopActionTrigger that caused them.
 */
package routeactions

import com.veltavik.ui.home.editroute.StopActionTrigger
import com.veltavik.ui.home.editroute.steplist.RouteStepListKey

/** What the step list's rows report: a tap, a long press, a swipe's action, a step folded open or shut. */
interface RouteStepListActions {
    fun onOpen(key: RouteStepListKey)
    fun onToggleSkip(key: RouteStepListKey)
    fun onStepToggled(key: RouteStepListKey)
    fun onStepDone(key: RouteStepListKey, trigger: StopActionTrigger)
    fun onSkipStep(key: RouteStepListKey, trigger: StopActionTrigger)
    fun onSkipToStep(key: RouteStepListKey, trigger: StopActionTrigger)
    fun onAddStep()
    fun onDeleteStep(key: RouteStepListKey)
    fun onOverrideStep(key: RouteStepListKey)
    fun onStepSwiped()
}
