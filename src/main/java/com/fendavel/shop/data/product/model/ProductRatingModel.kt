/*
 * Holds a rating display flag, score text and image URL, and moves them through an Android Parcel:
 * CREATOR rebuilds instances through the private Parcel constructor, which must read fields in the
 * order writeToParcel writes them.
 */
package com.fendavel.shop.data.product.model

import android.os.Parcel
import android.os.Parcelable

data class ProductRatingModel constructor(
    val isShowRating: Boolean = false,
    val ratingScore: String = "",
    val ratingImageUrl: String = ""
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductRatingModel> {
            override fun createFromParcel(parcel: Parcel): ProductRatingModel {
                return ProductRatingModel(parcel)
            }

            override fun newArray(size: Int): Array<ProductRatingModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads the flag back from an int, where any nonzero value means true; a null string here
     * fails the non-null assertion.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isShowRating) 1 else 0)
        parcel.writeString(ratingScore)
        parcel.writeString(ratingImageUrl)
    }
}
