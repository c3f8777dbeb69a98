/*
 * Passes a category label's name and its font and background colour strings through Android
 * parcels as three nullable strings.
 */
package com.fendavel.shop.data.product.model

import android.os.Parcel
import android.os.Parcelable

data class CategoryLabel(
    val name: String? = null,
    val hexFontColor: String? = null,
    val hexBackgroundColor: String? = null
) : Parcelable {
    /**
     * Writes the strings in the same order createFromParcel reads them, and null values pass
     * through as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(hexFontColor)
        parcel.writeString(hexBackgroundColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryLabel> {
        /**
         * Any reordering here must be matched in writeToParcel, since the parcel is read strictly
         * in sequence.
         */
        override fun createFromParcel(parcel: Parcel): CategoryLabel {
            val name = parcel.readString()
            val hexFontColor = parcel.readString()
            val hexBackgroundColor = parcel.readString()
            return CategoryLabel(
                name = name,
                hexFontColor = hexFontColor,
                hexBackgroundColor = hexBackgroundColor
            )
        }

        override fun newArray(size: Int): Array<CategoryLabel?> {
            return arrayOfNulls(size)
        }
    }
}
