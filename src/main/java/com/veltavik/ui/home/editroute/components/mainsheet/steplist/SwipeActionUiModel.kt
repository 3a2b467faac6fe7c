/*
 * Lists the actions revealed by swiping a step row, each pairing an icon, a title and a background
 * colour resource.
 */
package com.veltavik.ui.home.editroute.components.mainsheet.steplist

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.text.ResourceString
import app.text.TextResource
import com.eltavo.route_optimiser.R

/** An action behind a step's row, shown as the row is swiped: its icon and title on its background. */
enum class SwipeActionUiModel(@DrawableRes val icon: Int, val title: TextResource, @ColorRes val background: Int) {
    /**
     * Depart and Override look identical to each other, and CompleteStep differs from them only in
     * its title.
     */
    DepartStep(R.drawable.done, ResourceString(R.string.done), R.color.step_swipe_done),
    CompleteStep(R.drawable.done, ResourceString(R.string.delivered_button), R.color.step_swipe_done),
    /**
     * Both skip actions share the skip icon and colour and differ only in title.
     */
    SkipStep(R.drawable.skip, ResourceString(R.string.skip), R.color.step_swipe_skip),
    SkipToStep(R.drawable.skip, ResourceString(R.string.stops_make_next_button_title), R.color.step_swipe_skip),
    /**
     * Adding a step uses the done colour rather than a colour of its own.
     */
    AddStep(R.drawable.ic_add_box_black_24dp, ResourceString(R.string.add_stop), R.color.step_swipe_done),
    DeleteStep(R.drawable.delete, ResourceString(R.string.delete_stop_action_title), R.color.step_swipe_delete),
    OverrideStep(R.drawable.done, ResourceString(R.string.done), R.color.step_swipe_done),
}
