/*
 * Models each row of a stop's detail view as a closed set of variants, and each variant fixes its
 * section, icon, title and description when it is built. Variants that carry a value are data
 * classes that turn the value into a description, either with label or with plural resources. Rows
 * with no per-stop data are singleton objects. Three variants take a description already built by
 * the caller instead of formatting their own field. Each row points at a StopSection, which
 * supplies its group heading.
 */
package app.stop.detail

import androidx.compose.runtime.Immutable
import app.text.PluralResourceText
import app.text.ResourceString
import app.text.TextResource
import app.text.label
import com.eltavo.route_optimiser.R
import app.stop.detail.StopSection.PackageSection
import app.stop.detail.StopSection.RecipientSection
import app.stop.detail.StopSection.SellerSection
import app.stop.detail.StopSection.UnspecifiedSection
import org.threeten.bp.LocalTime

/**
 * All four display values are set once in the constructor. description is open so that some
 * variants can replace it with text the caller supplies.
 */
@Immutable
sealed class StopDetailItem(
    val section: StopSection,
    val iconRes: Int,
    val title: TextResource,
    open val description: TextResource,
) {
    data class RecipientName(
        val name: String,
    ) : StopDetailItem(
        RecipientSection,
        R.drawable.person_outline,
        ResourceString(R.string.stop_recipient_name),
        label(name),
    )

    @Immutable
    data class RecipientEmail(
        val email: String,
    ) : StopDetailItem(
        RecipientSection,
        R.drawable.mail_outline,
        ResourceString(R.string.stop_recipient_email),
        label(email),
    )

    @Immutable
    data class RecipientPhone(
        val phone: String,
    ) : StopDetailItem(
        RecipientSection,
        R.drawable.phone_outline,
        ResourceString(R.string.stop_recipient_phone),
        label(phone),
    )

    @Immutable
    data class RecipientExternalId(
        val id: String,
    ) : StopDetailItem(
        RecipientSection,
        R.drawable.hash,
        ResourceString(R.string.stop_recipient_external_id),
        label(id),
    )

    /**
     * The title is left empty, so only the icon and the label text describe this row.
     */
    @Immutable
    data class PackageLabel(
        val label: String,
    ) : StopDetailItem(
        PackageSection,
        R.drawable.package_id,
        TextResource.EmptyText,
        label(label),
    )

    /**
     * The description is passed in rather than derived from placeInVehicle, so the caller decides
     * how the place is worded. Both fields take part in data-class equality.
     */
    @Immutable
    data class PlaceInVehicleItem(
        val placeInVehicle: com.veltavik.core.entity.PlaceInVehicle,
        override val description: TextResource,
    ) : StopDetailItem(
        PackageSection,
        R.drawable.vehicle_outline,
        TextResource.EmptyText,
        description,
    )

    /**
     * The same count both picks the plural form and is inserted as its argument, so a count of 3
     * selects the form for 3 and formats 3 into it.
     */
    @Immutable
    data class PackageCount(
        val count: Int,
    ) : StopDetailItem(
        PackageSection,
        R.drawable.parcel,
        ResourceString(R.string.stop_package_count),
        PluralResourceText(
            plurals = R.plurals.stop_package_count_amount_units,
            containsNumber = count,
            arg1 = count
        )
    )

    /**
     * The title's plural follows the list size, while the description joins the entries, so
     * ["Shoes", "Hat"] gives "Shoes, Hat". An empty list gives an empty label and the plural form
     * for 0.
     */
    @Immutable
    data class Products(
        val products: List<String>,
    ) : StopDetailItem(
        PackageSection,
        R.drawable.package_items,
        PluralResourceText(
            plurals = R.plurals.stop_package_products,
            containsNumber = products.size
        ),
        label(products.joinToString(", "))
    )

    @Immutable
    data class SellerName(
        val name: String,
    ) : StopDetailItem(
        SellerSection,
        R.drawable.store_outline,
        ResourceString(R.string.stop_seller_name),
        label(name),
    )

    @Immutable
    data class SellerWebsite(
        val url: String,
    ) : StopDetailItem(
        SellerSection,
        R.drawable.globe,
        ResourceString(R.string.stop_seller_website),
        label(url),
    )

    @Immutable
    data class SellerOrderId(
        val orderId: String,
    ) : StopDetailItem(
        SellerSection,
        R.drawable.order_id,
        ResourceString(R.string.stop_seller_website),
        label(orderId),
    )

    /**
     * This row and Notes differ only in their icon, because both sit in UnspecifiedSection with an
     * empty title.
     */
    @Immutable
    data class RecipientProvidedNotes(
        val notes: String,
    ) : StopDetailItem(
        UnspecifiedSection,
        R.drawable.recipient_notes,
        TextResource.EmptyText,
        label(notes)
    )

    @Immutable
    data class Notes(
        val notes: String,
    ) : StopDetailItem(
        UnspecifiedSection,
        R.drawable.note,
        TextResource.EmptyText,
        label(notes)
    )

    /**
     * Each use of this row shares one instance, and its text comes from a fixed string resource.
     */
    @Immutable
    object OptimizationOrderFirst : StopDetailItem(
        UnspecifiedSection,
        R.drawable.optimization_order_first,
        TextResource.EmptyText,
        ResourceString(R.string.stop_setting_order_option_first),
    )

    @Immutable
    object OptimizationOrderLast : StopDetailItem(
        UnspecifiedSection,
        R.drawable.optimization_order_last,
        TextResource.EmptyText,
        ResourceString(R.string.stop_setting_order_option_last),
    )

    /**
     * earliest and latest may each be null. The displayed text comes only from the supplied
     * description, while the times still count in equality and copy.
     */
    @Immutable
    data class TimeWindow(
        val earliest: LocalTime?,
        val latest: LocalTime?,
        override val description: TextResource,
    ) : StopDetailItem(
        UnspecifiedSection,
        R.drawable.clock,
        TextResource.EmptyText,
        description
    )

    /**
     * As with TimeWindow, the displayed text is the caller's description, and duration is kept
     * only as data on the row.
     */
    @Immutable
    data class DurationItem(
        val duration: org.threeten.bp.Duration,
        override val description: TextResource,
    ) : StopDetailItem(
        UnspecifiedSection,
        R.drawable.timer,
        TextResource.EmptyText,
        description
    )

    @Immutable
    object Pickup : StopDetailItem(
        UnspecifiedSection,
        R.drawable.pickup,
        TextResource.EmptyText,
        ResourceString(R.string.stop_activity_pickup)
    )

    /**
     * Reuses the clock icon of TimeWindow with fixed warning text.
     */
    @Immutable
    object WarningStopAfterEndTime : StopDetailItem(
        UnspecifiedSection,
        R.drawable.clock,
        TextResource.EmptyText,
        ResourceString(R.string.warning_stop_after_end_time)
    )
}
