/*
 * Translates between the snake_case strings stored for a package's state and PackageState values.
 * One two-way table serves both directions, so reading and writing use the same pairs.
 */
package app.firestore.mapper

import com.veltavik.core.entity.PackageState
import app.core.ReadOnlyBiMap
import app.convert.BidirectionalConverter

class PackageStateMapper: BidirectionalConverter<String, PackageState> {

    /**
     * Each pair serves both lookups, so a state added elsewhere must get a name here for
     * convertBack to produce one.
     */
    val stateByName = ReadOnlyBiMap(
        "delivered_to_recipient" to PackageState.DELIVERED_TO_RECIPIENT,
        "delivered_to_third_party" to PackageState.DELIVERED_TO_THIRD_PARTY,
        "delivered_to_mailbox" to PackageState.DELIVERED_TO_MAILBOX,
        "delivered_to_safe_place" to PackageState.DELIVERED_TO_SAFE_PLACE,
        "delivered_other" to PackageState.DELIVERED_OTHER,
        "picked_up_from_customer" to PackageState.PICKED_UP_FROM_CUSTOMER,
        "picked_up_from_locker" to PackageState.PICKED_UP_FROM_LOCKER,
        "picked_up_unmanned" to PackageState.PICKED_UP_UNMANNED,
        "picked_up_other" to PackageState.PICKED_UP_OTHER,
        "failed_not_home" to PackageState.FAILED_NOT_HOME,
        "failed_cant_find_address" to PackageState.FAILED_CANT_FIND_ADDRESS,
        "failed_package_not_available" to PackageState.FAILED_PACKAGE_NOT_AVAILABLE,
        "failed_no_parking" to PackageState.FAILED_NO_PARKING,
        "failed_no_time" to PackageState.FAILED_NO_TIME,
        "failed_other" to PackageState.FAILED_OTHER,
        "unattempted" to PackageState.UNATTEMPTED,
    )

    override fun convert(input: String): PackageState {
        // An unknown name maps to UNATTEMPTED instead of failing. For example, "delivered" reads
        // as UNATTEMPTED and is written back as "unattempted", so the stored string changes.
        return stateByName[input] ?: PackageState.UNATTEMPTED
    }

    override fun convertBack(output: PackageState): String {
        // Reverse lookup from a state to its stored name in the same table.
        return stateByName.keyOf(output)
    }
}
