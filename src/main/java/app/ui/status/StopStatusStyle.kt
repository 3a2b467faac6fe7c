/*
 * Fixes the look of each stop action as a sealed set of singleton styles. Each style holds colour
 * resolvers instead of colour values, so a Context must be supplied when the colours are drawn. It
 * also holds a TextResource label and a drawable id. Callers can cover every status with an
 * exhaustive when.
 */
package app.ui.status

import app.text.ResourceString
import app.text.TextResource
import app.theme.AttrColorResolver
import app.theme.ColorResolver
import android.graphics.Color
import com.eltavo.route_optimiser.R

/**
 * Text and icon colours default to white, readable on the filled status backgrounds, unless a
 * status passes its own; only the background and label differ between most statuses.
 */
sealed class StopStatusStyle(
    val backgroundColor: ColorResolver,
    val textColor: ColorResolver = ColorResolver { Color.WHITE },
    val iconColor: ColorResolver = ColorResolver { Color.WHITE },
    val label: TextResource,
    val iconRes: Int,
) {

    // NavigateStatus and CompletedStatus share the brand background and white content, and differ
    // only in label and icon.
    object NavigateStatus : StopStatusStyle(
        AttrColorResolver(R.attr.bgBrandEmphasis),
        label = ResourceString(R.string.navigate_to_stop_button),
        iconRes = R.drawable.navigate
    )

    object CompletedStatus : StopStatusStyle(
        AttrColorResolver(R.attr.bgBrandEmphasis),
        label = ResourceString(R.string.stop_sheet_route_completed_badge),
        iconRes = R.drawable.baseline_check_24
    )

    // text and icon colours come from Android framework theme attributes
    object UndoStatus : StopStatusStyle(
        AttrColorResolver(R.attr.lightBackground),
        AttrColorResolver(android.R.attr.textColorTertiary),
        AttrColorResolver(android.R.attr.textColorSecondary),
        ResourceString(R.string.stops_undo_button_title),
        iconRes = R.drawable.undo
    )

    // FailedStatus is the only style on the critical background.
    object FailedStatus : StopStatusStyle(
        AttrColorResolver(R.attr.bgCriticalEmphasis),
        label = ResourceString(R.string.failed_button),
        iconRes = R.drawable.parcel_fail_mono
    )

    // PickedUpStatus and DeliveredStatus share the success background and icon, so only the label
    // tells them apart.
    object PickedUpStatus : StopStatusStyle(
        AttrColorResolver(R.attr.bgSuccessEmphasis),
        label = ResourceString(R.string.picked_up_button),
        iconRes = R.drawable.parcel_success_mono
    )

    object DeliveredStatus : StopStatusStyle(
        AttrColorResolver(R.attr.bgSuccessEmphasis),
        label = ResourceString(R.string.delivered_button),
        iconRes = R.drawable.parcel_success_mono
    )
}
