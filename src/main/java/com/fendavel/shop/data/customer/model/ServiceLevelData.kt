/*
 * Holds a service level's name, id, durations, type and availability, and can be passed as a
 * Parcelable. writeToParcel and createFromParcel use the same field order, and the flag is stored
 * as an int. Since every property has a default, ServiceLevelData() needs no arguments.
 */
package com.fendavel.shop.data.customer.model

import android.os.Parcel
import android.os.Parcelable

data class ServiceLevelData(
    val slaDisplayName: String = "",
    val slaId: Int = 0,
    val slaMaxDuration: Int = 0,
    val slaMinDuration: Int = 0,
    val slaName: String = "",
    val slaTotalDuration: Int = 0,
    val type: String = "",
    val available: Boolean = false
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ServiceLevelData> {
        override fun createFromParcel(parcel: Parcel): ServiceLevelData {
            // The arguments are read in the order writeToParcel writes them. Each readString()!!
            // throws if that slot holds a null string. The writer only has non-null strings to
            // write.
            return ServiceLevelData(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ServiceLevelData?> {
            return arrayOfNulls(size)
        }
    }


    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeString(slaDisplayName)
        out.writeInt(slaId)
        out.writeInt(slaMaxDuration)
        out.writeInt(slaMinDuration)
        out.writeString(slaName)
        out.writeInt(slaTotalDuration)
        out.writeString(type)

        // The writer stores 1 for true and 0 for false, and the reader takes any nonzero int as
        // true.
        if (available) {
            out.writeInt(1)
        } else {
            out.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
