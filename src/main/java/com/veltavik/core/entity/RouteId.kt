/*
 * Identifies a route by its document id and the collection that holds it, and carries that pair
 * across Android parcels. writeToParcel writes the id, a kind number for the collection and the
 * owner id, and RouteIdCreator reads them back in that same order. The companion holds fixed ids
 * and helpers that place an id in a team's collection.
 */
package com.veltavik.core.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * As a data class, two ids are equal only when both the id and the collection match.
 */
data class RouteId(val id: String, val collection: RouteCollection) : Parcelable {

  val value: String get() = id

  override fun describeContents(): Int = 0

  /**
   * The order of these writes must match the order of the reads in RouteIdCreator.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(id)
    // Kinds 0 to 3 mark Default, Personal, SharedUser and Team. Default writes a null owner, so
    // every parcel has the same three slots.
    when (collection) {
      is RouteCollection.Default -> { out.writeInt(0); out.writeString(null) }
      is RouteCollection.Personal -> { out.writeInt(1); out.writeString(collection.originalDriverId) }
      is RouteCollection.SharedUser -> { out.writeInt(2); out.writeString(collection.userId) }
      is RouteCollection.Team -> { out.writeInt(3); out.writeString(collection.teamId) }
    }
  }

  class RouteIdCreator : Parcelable.Creator<RouteId> {
    override fun createFromParcel(parcel: Parcel): RouteId {
      val id = parcel.readString()!!
      val kind = parcel.readInt()
      val owner = parcel.readString()
      // A kind outside 1 to 3 reads as Default. For kinds 1 to 3, a null owner throws at the !!
      // check.
      val collection = when (kind) {
        1 -> RouteCollection.Personal(owner!!)
        2 -> RouteCollection.SharedUser(owner!!)
        3 -> RouteCollection.Team(owner!!)
        else -> RouteCollection.Default
      }
      return RouteId(id, collection)
    }

    override fun newArray(size: Int): Array<RouteId?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val EMPTY = RouteId("", RouteCollection.Default)

    @JvmField
    val DEFAULT = RouteId("default", RouteCollection.Default)

    @JvmField
    val SAMPLE = RouteId("sample", RouteCollection.Default)

    /**
     * Android looks up this static CREATOR field to rebuild parcelled RouteIds.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<RouteId> = RouteIdCreator()

    /** A route of the team [teamId]. */
    @JvmStatic
    fun of(id: String, teamId: String) = RouteId(id, RouteCollection.Team(teamId))

    /** A route of the team [teamId], as stored in work data. */
    @JvmStatic
    fun create(id: String, teamId: String) = of(id, teamId)
  }
}
