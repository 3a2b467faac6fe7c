/*
 * Defines the fixed set of deep-link actions as Parcelables, so each can be written to and rebuilt
 * from a Parcel. Each subtype has a static CREATOR and a writeToParcel whose write order must
 * match the reads in its createFromParcel. Stateless actions are singletons: each writes one
 * placeholder int, which its creator reads and discards before returning the shared instance. Data
 * actions write their fields in declaration order. Install groups two variants under one sealed
 * parent.
 */
package com.veltavik.core

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.veltavik.core.entity.RouteId

sealed class DeepLinkAction : Parcelable {
    object OpenMainScreen : DeepLinkAction() {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<OpenMainScreen> = object : Parcelable.Creator<OpenMainScreen> {
            override fun createFromParcel(source: Parcel): OpenMainScreen {
                // Reading the int moves the parcel past the 1 that writeToParcel wrote, and its
                // value is ignored. Returning the singleton keeps equality and `is`/`when` checks
                // true after unparcelling.
                source.readInt()
                return OpenMainScreen
            }

            override fun newArray(size: Int): Array<OpenMainScreen?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * 0 means the written data holds no file descriptors. Every subtype here returns 0.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // This write pairs with the readInt in createFromParcel. Removing only one of the two
            // would shift every value read after it.
            dest.writeInt(1)
        }
    }

    /**
     * Uses the same one-int singleton scheme as OpenMainScreen.
     */
    object OpenNewRoute : DeepLinkAction() {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<OpenNewRoute> = object : Parcelable.Creator<OpenNewRoute> {
            override fun createFromParcel(source: Parcel): OpenNewRoute {
                source.readInt()
                return OpenNewRoute
            }

            override fun newArray(size: Int): Array<OpenNewRoute?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data class ImportRoute(
        val routeId: RouteId,
    ) : DeepLinkAction() {
        @Suppress("unused")
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ImportRoute> {
                override fun createFromParcel(source: Parcel): ImportRoute {
                    // The whole layout is delegated to RouteId's CREATOR and writeToParcel, and
                    // ImportRoute adds nothing of its own. Any change to RouteId's parcel format
                    // carries through here.
                    return ImportRoute(RouteId.CREATOR.createFromParcel(source))
                }

                override fun newArray(size: Int): Array<ImportRoute?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            routeId.writeToParcel(dest, flags)
        }
    }

    /**
     * Uses the same one-int singleton scheme as OpenMainScreen.
     */
    object FinishRoute : DeepLinkAction() {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<FinishRoute> = object : Parcelable.Creator<FinishRoute> {
            override fun createFromParcel(source: Parcel): FinishRoute {
                source.readInt()
                return FinishRoute
            }

            override fun newArray(size: Int): Array<FinishRoute?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data class UpgradeLink(
        val sku: String?,
        val launchPurchase: Boolean
    ) : DeepLinkAction() {
        @Suppress("unused")
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<UpgradeLink> {
                override fun createFromParcel(source: Parcel): UpgradeLink {
                    // Arguments are evaluated left to right, so the string is read before the int,
                    // matching the write order. Any nonzero int becomes true.
                    return UpgradeLink(source.readString(), source.readInt() != 0)
                }
                override fun newArray(size: Int): Array<UpgradeLink?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A null sku is written as null, and readString returns it as null.
            dest.writeString(sku)
            // The Boolean is stored as 1 or 0.
            dest.writeInt(if (launchPurchase) 1 else 0)
        }
    }

    data class OpenWebsite(val link: Uri) : DeepLinkAction() {
        @Suppress("unused")
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<OpenWebsite> {
                override fun createFromParcel(source: Parcel): OpenWebsite {
                    // readParcelable needs a class loader to rebuild the Uri. Because
                    // writeToParcel always writes a non-null link, `!!` holds for parcels written
                    // here.
                    return OpenWebsite(source.readParcelable(OpenWebsite::class.java.classLoader)!!)
                }

                override fun newArray(size: Int): Array<OpenWebsite?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(link, flags)
        }
    }

    data class ReferralLink(
        val userId: String,
    ) : DeepLinkAction() {
        @Suppress("unused")
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ReferralLink> {
                override fun createFromParcel(source: Parcel): ReferralLink {
                    // A non-null userId reads back non-null. `!!` throws NullPointerException only
                    // if the string in the parcel is null.
                    return ReferralLink(source.readString()!!)
                }

                override fun newArray(size: Int): Array<ReferralLink?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(userId)
        }
    }

    /**
     * Uses the same one-int singleton scheme as OpenMainScreen.
     */
    object OpenReferralScreen : DeepLinkAction() {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<OpenReferralScreen> = object : Parcelable.Creator<OpenReferralScreen> {
            override fun createFromParcel(source: Parcel): OpenReferralScreen {
                source.readInt()
                return OpenReferralScreen
            }

            override fun newArray(size: Int): Array<OpenReferralScreen?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Install has no CREATOR of its own; each leaf type parcels itself.
     */
    sealed class Install : DeepLinkAction() {
        data class Email(val email: String, val password: String?) : Install() {
            @Suppress("unused")
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Email> {
                    override fun createFromParcel(source: Parcel): Email {
                        // The email is read before the password, matching the write order. A null
                        // password survives the round trip as null.
                        return Email(source.readString()!!, source.readString())
                    }

                    override fun newArray(size: Int): Array<Email?> {
                        return arrayOfNulls(size)
                    }
                }
            }
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(email)
                dest.writeString(password)
            }
        }

        data class Phone(val phone: String) : Install() {
            @Suppress("unused")
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Phone> {
                    override fun createFromParcel(source: Parcel): Phone {
                        // The single phone string is the whole payload.
                        return Phone(source.readString()!!)
                    }

                    override fun newArray(size: Int): Array<Phone?> {
                        return arrayOfNulls(size)
                    }
                }
            }
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(phone)
            }
        }
    }

    /**
     * Uses the same one-int singleton scheme as OpenMainScreen.
     */
    object EnableInternalNavigation : DeepLinkAction() {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<EnableInternalNavigation> = object : Parcelable.Creator<EnableInternalNavigation> {
            override fun createFromParcel(source: Parcel): EnableInternalNavigation {
                source.readInt()
                return EnableInternalNavigation
            }

            override fun newArray(size: Int): Array<EnableInternalNavigation?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data class RouteDistributed(
        val routeId: String,
    ) : DeepLinkAction() {
        @Suppress("unused")
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<RouteDistributed> {
                override fun createFromParcel(source: Parcel): RouteDistributed {
                    // routeId here is a plain String, written directly, unlike ImportRoute's
                    // RouteId.
                    return RouteDistributed(source.readString()!!)
                }

                override fun newArray(size: Int): Array<RouteDistributed?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(routeId)
        }
    }
}
