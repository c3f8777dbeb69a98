/*
 * Carries a category image's three URL sizes and optional version id through Android parcels. The
 * three strings are written and read in one fixed order, followed by the flagged int.
 */
package com.fendavel.shop.data.product.model

import android.os.Parcel
import android.os.Parcelable

data class CategoryImage(
    val urlSmall: String? = null,
    val urlMedium: String? = null,
    val urlLarge: String? = null,
    val versionTypeId: Int? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(urlSmall)
        parcel.writeString(urlMedium)
        parcel.writeString(urlLarge)
        // A presence flag precedes the optional value
        if (versionTypeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(versionTypeId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryImage> {
        override fun createFromParcel(parcel: Parcel): CategoryImage {
            // Reads must follow writeToParcel's order exactly, because parcels carry no field
            // names and a mismatch would shift values between fields.
            val urlSmall = parcel.readString()
            val urlMedium = parcel.readString()
            val urlLarge = parcel.readString()
            // A flag of 0 means null and no value follows. So a null id takes one int in the
            // parcel and a set id takes two.
            val versionTypeId = if (parcel.readInt() == 0) null else parcel.readInt()
            return CategoryImage(
                urlSmall = urlSmall,
                urlMedium = urlMedium,
                urlLarge = urlLarge,
                versionTypeId = versionTypeId
            )
        }

        override fun newArray(size: Int): Array<CategoryImage?> {
            return arrayOfNulls(size)
        }
    }
}
