/*
 * Describes one service level (display and internal names, id, minimum, maximum and total
 * durations, a type string and an availability flag) and can be passed between Android components
 * as a Parcelable. Every field is non-null with a default, so ServiceLevelData() gives empty
 * strings, zeros and false. Only the id and the minimum duration have getters.
 */
package com.fendavel.shop.core.network.model

import android.os.Parcel
import android.os.Parcelable

class ServiceLevelData(
    private val slaDisplayName:String="",
    private val slaId:Int=0,
    private val slaMaxDuration:Int=0,
    private val slaMinDuration:Int=0,
    private val slaName:String="",
    private val slaTotalDuration:Int=0,
    private val type:String="",
    private val available:Boolean=false
) : Parcelable {

    fun getSlaId(): Int = slaId
    fun getSlaMinDuration(): Int = slaMinDuration
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServiceLevelData) return false

        if (slaDisplayName != other.slaDisplayName) return false
        if (slaId != other.slaId) return false
        if (slaMaxDuration != other.slaMaxDuration) return false
        if (slaMinDuration != other.slaMinDuration) return false
        if (slaName != other.slaName) return false
        if (slaTotalDuration != other.slaTotalDuration) return false
        if (type != other.type) return false
        if (available != other.available) return false

        return true
    }

    override fun hashCode(): Int {
        var result = slaDisplayName.hashCode()
        result = 31 * result + slaId
        result = 31 * result + slaMaxDuration
        result = 31 * result + slaMinDuration
        result = 31 * result + slaName.hashCode()
        result = 31 * result + slaTotalDuration
        result = 31 * result + type.hashCode()
        // available adds 1 or 0 here rather than Boolean.hashCode, which still keeps hashing
        // consistent with equals.
        result = 31 * result + (if (available) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ServiceLevelData(slaDisplayName=$slaDisplayName, slaId=$slaId, slaMaxDuration=$slaMaxDuration, slaMinDuration=$slaMinDuration, slaName=$slaName, slaTotalDuration=$slaTotalDuration, type=$type, available=$available)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields go out in declaration order, and createFromParcel reads them back in that same order;
     * the flag travels as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(slaDisplayName)
        parcel.writeInt(slaId)
        parcel.writeInt(slaMaxDuration)
        parcel.writeInt(slaMinDuration)
        parcel.writeString(slaName)
        parcel.writeInt(slaTotalDuration)
        parcel.writeString(type)
        parcel.writeInt(if (available) 1 else 0)

    }

    companion object CREATOR : Parcelable.Creator<ServiceLevelData> {
        /**
         * Each !! on readString holds for parcels written by writeToParcel, because the strings
         * written are non-null properties. The positional arguments must stay in declaration
         * order, and any nonzero int reads back as available = true.
         */
        override fun createFromParcel(parcel: Parcel): ServiceLevelData =
            ServiceLevelData(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )

        /**
         * Supplies the typed, null-filled array that the Parcelable.Creator contract asks for when
         * arrays of this type are unparcelled.
         */
        override fun newArray(size: Int): Array<ServiceLevelData?> =
            arrayOfNulls(size)
    }
}
