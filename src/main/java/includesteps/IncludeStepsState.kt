package includesteps

import android.text.Spanned
import app.text.TextResource
import com.veltavik.core.entity.RouteStepId

/** The include-steps sheet: its title and tip, the steps it lists and its two buttons. */
data class IncludeStepsState(
    val title: TextResource,
    val tip: Spanned,
    val steps: List<IncludeStepItemState>,
    val showSecondaryButton: Boolean,
    val secondaryButtonText: TextResource,
    val primaryButtonText: TextResource,
)

/** One listed step: a stop or a break, with its mark. */
data class IncludeStepItemState(
    val stepId: RouteStepId,
    val icon: IconType,
    val title: TextResource,
    val subtitle: TextResource,
)

/** A listed step's mark: a dot for a stop to include, a cup for a break, or none. */
enum class IconType { CheckMark, Coffee, Empty }
