/*
 * Title-and-content pair that implements Parcelable by hand, writing title then content and
 * reading them back in that same order.
 */
package com.fendavel.shop.data.orderdata.model

import android.os.Parcel
import android.os.Parcelable

data class PaymentInstructionDataModel(

    val title: String,
    val content: String,
) : Parcelable {
    /**
     * Reads title then content, mirroring writeToParcel; if either string comes back null, the !!
     * throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PaymentInstructionDataModel> {
        override fun createFromParcel(parcel: Parcel): PaymentInstructionDataModel {
            return PaymentInstructionDataModel(parcel)
        }

        override fun newArray(size: Int): Array<PaymentInstructionDataModel?> {
            return arrayOfNulls(size)
        }
    }

}
