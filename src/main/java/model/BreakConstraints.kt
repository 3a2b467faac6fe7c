/*
 * Carries a break's current values into an edit's constraint set, except the kinds that the edit
 * already sets.
 */
package model

import constraints.Constraint
import constraints.ConstraintSet
import domain.RouteBreak

/**
 * What [currentBreak] keeps of itself under [changes]: its time window and length, and its state,
 * each only where [changes] holds no constraint of that kind.
 */
fun breakConstraints(currentBreak: RouteBreak, changes: ConstraintSet<Constraint>): ConstraintSet<Constraint> {
    // takeIf turns an overridden kind into null and listOfNotNull drops it: e.g. changes holding
    // only a BreakTime yield a set with just the StateChange.
    val kept = listOfNotNull(
        Constraint.BreakTime(currentBreak.windowStart, currentBreak.windowEnd, currentBreak.duration)
            .takeIf { changes[Constraint.BreakTime::class] == null },
        Constraint.StateChange(currentBreak.state, currentBreak.completedAt)
            .takeIf { changes[Constraint.StateChange::class] == null },
    )
    return ConstraintSet(*kept.toTypedArray())
}
