/*
 * Holds one analytics record and makes it Parcelable by writing three strings and then the
 * creation date, which createFromParcel reads back in the same order.
 */
package com.fendavel.shop.core.localstorage.entity

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

class AnalyticsEntity(
    val trackerString: String = "",
    val type: String = "",
    val trackerName: String = "",
    var createDate: Date = Date(System.currentTimeMillis())
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(trackerString)
        parcel.writeString(type)
        parcel.writeString(trackerName)
        // The date goes in as a Serializable, so it must come out through readSerializable.
        parcel.writeSerializable(createDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnalyticsEntity> {
        override fun createFromParcel(parcel: Parcel): AnalyticsEntity {
            return AnalyticsEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as Date
            )
        }

        override fun newArray(size: Int): Array<AnalyticsEntity?> {
            return arrayOfNulls(size)
        }
    }
}
