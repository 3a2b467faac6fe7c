/*
 * Models the chips shown for a stop as a sealed hierarchy in which each subtype fixes an icon
 * drawable and an optional text, and PickupChip also fixes a purple style. Subtypes that take text
 * are classes built per stop, while the fixed ones are singleton objects with constant text or
 * none. Equality is overridden so that two chips match when they share a runtime class, icon and
 * text. Style is not compared, so it never affects equality or hashing.
 */
package app.stop.detail

import app.text.ResourceString
import app.text.TextResource
import app.text.string
import com.veltavik.components.stops.details.ChipStyle
import com.eltavo.route_optimiser.R

/** A chip that can be displayed to a user with some information about a stop. */
public sealed class ChipDescription(
    public val iconRes: Int?,
    public val text: TextResource?,
    public val style: ChipStyle = ChipStyle.Default,
) {

    public class VanChip(text: TextResource) :
        ChipDescription(
            iconRes = R.drawable.van,
            text = text,
        )

    public class TimeWindowChip(text: TextResource) :
        ChipDescription(
            iconRes = R.drawable.time_window,
            text = text,
        )

    public class DurationChip(text: TextResource) :
        ChipDescription(
            iconRes = R.drawable.duration,
            text = text,
        )

    public object PickupChip :
        ChipDescription(
            iconRes = R.drawable.marker_pickup,
            text = R.string.stop_activity_pickup.string,
            style = ChipStyle.Purple,
        )

    public object OrderFirstChip :
        ChipDescription(
            iconRes = R.drawable.optimization_order_first,
            text = ResourceString(R.string.stop_setting_order_option_first),
        )

    public object OrderLastChip :
        ChipDescription(
            iconRes = R.drawable.optimization_order_last,
            text = ResourceString(R.string.stop_setting_order_option_last),
        )

    public object AfterEndTimeChip :
        ChipDescription(
            iconRes = R.drawable.time_window,
            text = ResourceString(R.string.warning_stop_after_end_time),
        )

    public class IdChip(text: TextResource) :
        ChipDescription(
            iconRes = R.drawable.chip_id,
            text = text,
        )

    public class ParcelChip(text: TextResource?) :
        ChipDescription(
            iconRes = R.drawable.parcel,
            text = text,
        )

    public object NoteChip :
        ChipDescription(
            iconRes = R.drawable.note,
            text = null,
        )

    public object RecipientNotesChip :
        ChipDescription(
            iconRes = R.drawable.recipient_notes,
            text = null,
        )

    /**
     * Two TimeWindowChip instances with equal text are equal even though they are separate
     * objects, which lets callers compare chip lists by value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The check uses the exact runtime class, so chips that share an icon, such as
        // TimeWindowChip and AfterEndTimeChip, never compare equal.
        if (javaClass != other?.javaClass) return false

        other as ChipDescription

        if (iconRes != other.iconRes) return false
        if (text != other.text) return false

        return true
    }

    /**
     * Mirrors equals by combining only icon and text, so equal chips hash alike. A null icon or
     * text contributes 0, so NoteChip hashes to 31 times its drawable id.
     */
    override fun hashCode(): Int {
        var result = iconRes ?: 0
        result = 31 * result + (text?.hashCode() ?: 0)
        return result
    }
}
