package navigation

import android.app.PendingIntent
import android.text.TextUtils
import app.model.Stop
import app.stop.detail.ChipDescription
import app.stop.detail.StopDetailItem
import app.stop.detail.StopProperties
import app.text.TextResource

/**
 * Properties of a route stop used to show the external navigation summary.
 *
 * @property [stop] The stop being summarised.
 * @property [stopNumber] The number of the stop.
 * @property [stopNumberTintAttr] Attribute used to tint the stop number.
 * @property [doneText] The text of the done action.
 * @property [doneIntent] Intent sent by the done action.
 * @property [allStopsIntent] Intent that shows all stops.
 * @property [closeIntent] Intent sent by the close action.
 * @property [successfulText] The text shown for a successful stop.
 * @property [successfulDeliveryIntent] Intent for a successful delivery.
 * @property [failedDeliveryIntent] Intent for a failed delivery.
 * @property [showDeliveryOptions] If true, delivery options are shown.
 * @property [labels] The labels of the stop.
 * @property [allProperties] All properties of the stop.
 * @property [truncateAt] Where long text is truncated.
 *
 * @constructor All parameters forwarded to properties.
 */
data class ExternalNavigationStopSummary(
    val stop: Stop,
    val stopNumber: Int,
    val stopNumberTintAttr: Int,
    val doneText: String,
    val doneIntent: PendingIntent,
    val allStopsIntent: PendingIntent,
    val closeIntent: PendingIntent,
    val successfulText: TextResource,
    val successfulDeliveryIntent: PendingIntent,
    val failedDeliveryIntent: PendingIntent,
    val showDeliveryOptions: Boolean,
    val labels: List<ChipDescription>,
    val allProperties: StopProperties,
    val truncateAt: TextUtils.TruncateAt,
) {

    /**
     * Taken from the stop's pickup flag.
     */
    val isPickup = stop.isPickup

    /** The first label of type [ChipDescription.VanChip], if any. */
    val firstIconLabel = labels.filterIsInstance<ChipDescription.VanChip>().firstOrNull()

    /** True if [allProperties] contains a [StopDetailItem.Notes] item. */
    val hasNotes = allProperties.properties.any { item ->
        item is StopDetailItem.Notes
    }
}
