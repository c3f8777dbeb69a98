/*
 * Holds one saved payment card's details and lets Android pass it between components through a
 * Parcel, with every field defaulting to an empty string, false or zero.
 */
package com.fendavel.shop.data.payment.model

import android.os.Parcel
import android.os.Parcelable

data class DetailCardDataModel(
    val bank: String = "",
    val cardImageUrl: String = "",
    val cardKey: String = "",
    val cardNumber: String = "",
    val defaultCard: Boolean = false,
    val midtransToken: String = "",
    val paymentChannelId: Int = 0,
    val paymentGateway: String = "",
    val token: String = "",
    val type: String = "",
    val validityPeriod: String = "",
    val xenditToken: String = "",
    val midtransSkipThreeDsToken: String = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DetailCardDataModel> {
        override fun createFromParcel(parcel: Parcel): DetailCardDataModel {
            // Reads fields in exactly the order writeToParcel writes them, so adding, removing or
            // reordering a property means changing both methods together; the non-null assertions
            // hold because every string written comes from a non-null property.
            return DetailCardDataModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DetailCardDataModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(bank)
        out.writeString(cardImageUrl)
        out.writeString(cardKey)
        out.writeString(cardNumber)
        // defaultCard is written as the int 1 or 0, and createFromParcel turns any nonzero int
        // back into true.
        out.writeInt(if (defaultCard) 1 else 0)
        out.writeString(midtransToken)
        out.writeInt(paymentChannelId)
        out.writeString(paymentGateway)
        out.writeString(token)
        out.writeString(type)
        out.writeString(validityPeriod)
        out.writeString(xenditToken)
        out.writeString(midtransSkipThreeDsToken)
    }
}
