package app.ui.mapcontent

import androidx.compose.animation.core.Transition
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeProgress
import androidx.compose.runtime.mutableStateOf
import com.veltavik.components.sheet.DraggableSheetPosition
import com.veltavik.ui.home.editroute.EditRoutePage

/**
 * Holds the page transition and the swipe progress of the sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
class SheetSwipeState(
  val transition: Transition<EditRoutePage>,
  /** The page beside the details: the current page, or while details are open the one before. */
  val innerTransition: Transition<EditRoutePage>,
  /** The details shown beside [innerTransition]'s page, or null. */
  val detailsTransition: Transition<EditRoutePage.RouteStepDetails?>,
) {
  /**
   * Reading through the state object lets Compose readers recompose when the progress changes.
   */
  val swipeProgress: SwipeProgress<DraggableSheetPosition>
    get() = swipeProgressState.value

  /**
   * Starts at full progress between Default and Default, meaning the sheet is at rest before any
   * swipe is reported.
   */
  internal val swipeProgressState =
    mutableStateOf(
      SwipeProgress(
        DraggableSheetPosition.Default,
        DraggableSheetPosition.Default,
        1.0f
      )
    )
}
