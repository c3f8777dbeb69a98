/*
 * Holds a location record with nullable fields that Android can pass between components as a
 * Parcelable. writeToParcel and createFromParcel must read and write the same fields in the same
 * order, so a change to one must also be made in the other. toString and hashCode replace the
 * data-class versions. Equality still comes from the data class over the same seven fields, so
 * equal records hash equally.
 */
package com.fendavel.shop.data.customer.model

import android.os.Parcel
import android.os.Parcelable

data class LocationData(
    val isTypeVm: Boolean?,
    val status: Boolean?,
    val id: Int?,
    val quadrantId: String?,
    val detailName: String?,
    val type: String?,
    val openTime: String?
) : Parcelable {
    /**
     * The no-arg constructor gives false, false, 0 and empty strings, where a parcel with no
     * values would give nulls.
     */
    constructor() : this(false, false, 0, "", "", "", "")

    companion object CREATOR : Parcelable.Creator<LocationData> {
        override fun createFromParcel(parcel: Parcel): LocationData {
            // A flag int of 0 means null with no value after it. Otherwise a second int holds the
            // value, so the pair 1, 0 reads as false.
            val isTypeVm = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val quadrantId = parcel.readString()
            val status = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val detailName = parcel.readString()
            // The same flag scheme applies to the id: the ints 1 then 42 give id 42, and a single
            // 0 gives null.
            val id = if (parcel.readInt() == 0) null else parcel.readInt()
            val type = parcel.readString()
            val openTime = parcel.readString()
            return LocationData(
                isTypeVm,
                status,
                id,
                quadrantId,
                detailName,
                type,
                openTime
            )
        }

        // Android uses this to build typed arrays for parcelled lists. Every slot starts as null.
        override fun newArray(size: Int): Array<LocationData?> {
            return arrayOfNulls(size)
        }
    }

    // Fields are written, printed and hashed in parcel order, not constructor order.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null field writes only the flag 0. A present field writes 1 and then its value, so the
        // reader can tell null from false or zero.
        if (isTypeVm == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isTypeVm) 1 else 0)
        }

        out.writeString(quadrantId)

        if (status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (status) 1 else 0)
        }

        out.writeString(detailName)

        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }

        out.writeString(type)
        out.writeString(openTime)
    }

    override fun toString(): String {
        return "LocationData(isTypeVm=$isTypeVm, quadrantId=$quadrantId, status=$status, " +
            "detailName=$detailName, id=$id, type=$type, openTime=$openTime)"
    }

    override fun hashCode(): Int {
        // A null field adds 0, and each step multiplies by 31 before adding the next field's hash.
        var result = isTypeVm?.hashCode() ?: 0
        result = result * 31 + (quadrantId?.hashCode() ?: 0)
        result = result * 31 + (status?.hashCode() ?: 0)
        result = result * 31 + (detailName?.hashCode() ?: 0)
        result = result * 31 + (id?.hashCode() ?: 0)
        result = result * 31 + (type?.hashCode() ?: 0)
        result = result * 31 + (openTime?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }
}
