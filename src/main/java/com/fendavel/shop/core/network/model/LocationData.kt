/*
 * Holds one location record as seven nullable fields and lets it travel inside Android Parcels.
 * writeToParcel and CREATOR.createFromParcel are a pair that must agree on field order and on the
 * presence-flag encoding, because a Parcel carries no field names. equals, hashCode and toString
 * cover all seven fields, so two instances built from the same values, nulls included, compare
 * equal.
 */
package com.fendavel.shop.core.network.model

import android.os.Parcel
import android.os.Parcelable

class LocationData (
    private val isTypeVm  :Boolean?,
    private val status  :Boolean?,
    private val id     :Int?,
    private val quadrantId   :String?,
    private val detailName  :String?,
    private val type :String?,
    private val openTime  :String?
):Parcelable{

    /**
     * The no-argument form fills every field with a non-null empty value: both flags false, id 0
     * and empty strings.
     */
    constructor() : this(false, false, 0, "", "", "", "")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationData) return false

        if (isTypeVm != other.isTypeVm) return false
        if (quadrantId != other.quadrantId) return false
        if (status != other.status) return false
        if (detailName != other.detailName) return false
        if (id != other.id) return false
        if (type != other.type) return false
        if (openTime != other.openTime) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are folded in the same order equals checks them, each null counting as 0; a field
        // added to one method but not the other would break lookups in hashed collections.
        var result = isTypeVm?.hashCode() ?: 0
        result = 31 * result + (quadrantId?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (detailName?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (openTime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LocationData(isTypeVm=$isTypeVm, quadrantId=$quadrantId, status=$status, detailName=$detailName, id=$id, type=$type, openTime=$openTime)"
    }

    override fun describeContents() = 0

    // Nullable values are written as a presence flag (0/1) followed by the value
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Write order is isTypeVm, quadrantId, status, detailName, id, type, openTime, which
        // differs from the constructor order; createFromParcel reads in exactly this order.
        // Strings go straight through writeString, which accepts null.
        out.apply {
            if (isTypeVm == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isTypeVm) 1 else 0)
            }
            writeString(quadrantId)
            if (status == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (status) 1 else 0)
            }
            writeString(detailName)
            // Example: id 7 writes 1 then 7, while a null id writes only 0, so the reader must
            // skip the second read when it sees 0.
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(id)
            }
            writeString(type)
            writeString(openTime)
        }
    }

    companion object CREATOR : Parcelable.Creator<LocationData> {
        override fun createFromParcel(parcel: Parcel): LocationData {
            val isTypeVm = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val quadrantId = parcel.readString()
            val status = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val detailName = parcel.readString()
            val id = if (parcel.readInt() == 0) null else parcel.readInt()
            val type = parcel.readString()
            val openTime = parcel.readString()
            // Values are read in parcel order and re-sorted here into constructor order: isTypeVm,
            // status, id, then quadrantId, detailName, type and openTime.
            return LocationData(isTypeVm, status, id, quadrantId, detailName, type, openTime)
        }

        override fun newArray(size: Int): Array<LocationData?> {
            return arrayOfNulls(size)
        }
    }

}
