/*
 * Note text with a list of color strings, made Parcelable by hand; the color list is written
 * before the text and read back in that order.
 */
package com.fendavel.shop.data.orderdata.model

import android.os.Parcel
import android.os.Parcelable

data class PaymentNoteDataModel(
    val color: List<String>,
    val text: String
) : Parcelable {
    /**
     * Must read the list first, then the string, to match writeToParcel; a null list or string in
     * the parcel throws through !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!,
        parcel.readString()!!
    )

    /**
     * Builds an empty note with no colors and blank text.
     */
    constructor() : this(emptyList(), "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(color)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentNoteDataModel> {
        override fun createFromParcel(parcel: Parcel): PaymentNoteDataModel {
            return PaymentNoteDataModel(parcel)
        }

        override fun newArray(size: Int): Array<PaymentNoteDataModel?> {
            return arrayOfNulls(size)
        }
    }

}
