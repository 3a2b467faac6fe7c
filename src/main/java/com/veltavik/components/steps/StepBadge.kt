/*
 * A closed set of badge contents, so a when over StepBadge must handle all three kinds.
 */
package com.veltavik.components.steps

import androidx.annotation.DrawableRes

/** What a step's marker shows inside it: an icon, a short label (the stop's number), or nothing. */
sealed class StepBadge {
    data class Icon(@DrawableRes val icon: Int) : StepBadge()
    data class Label(val text: String) : StepBadge()
    object Empty : StepBadge()
}
