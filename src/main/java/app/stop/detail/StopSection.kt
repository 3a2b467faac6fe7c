/*
 * Defines the fixed set of groups a stop detail row can belong to, each with a heading icon and
 * title.
 */
package app.stop.detail

import app.text.ResourceString
import app.text.TextResource
import com.eltavo.route_optimiser.R

sealed class StopSection(
    val iconRes: Int,
    val title: TextResource,
) {
    /**
     * Carries icon 0 and an empty title, unlike the three headed groups.
     */
    object UnspecifiedSection : StopSection(0, TextResource.EmptyText)
    object RecipientSection : StopSection(
        R.drawable.person_24px,
        ResourceString(R.string.stop_recipient_title)
    )
    object PackageSection : StopSection(
        R.drawable.parcel,
        ResourceString(R.string.stop_package_title)
    )
    object SellerSection : StopSection(
        R.drawable.store_outline,
        ResourceString(R.string.stop_seller_title)
    )
}
