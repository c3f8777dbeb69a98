/*
 * Holds the per-cart values for a voucher check and writes them to a Parcel as three strings and
 * four ints, in constructor order.
 */
package com.fendavel.shop.feature.cart.api.model

import android.os.Parcel
import android.os.Parcelable

data class VoucherCheckListedCartParam(
    val orderType: String = "",
    val promoType: String = "",
    val locationId: Int = 0,
    val minimumDuration: Int = 0,
    val finalDeliveryFee: Int = 0,
    val timingId: Int = 0,
    val timingType: String = ""
) : Parcelable {

    /**
     * createFromParcel reads these back by position, so reordering or adding a field here needs
     * the same change there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderType)
        parcel.writeString(promoType)
        parcel.writeInt(locationId)
        parcel.writeInt(minimumDuration)
        parcel.writeInt(finalDeliveryFee)
        parcel.writeInt(timingId)
        parcel.writeString(timingType)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VoucherCheckListedCartParam> {
        override fun createFromParcel(parcel: Parcel): VoucherCheckListedCartParam {
            // The !! holds because writeToParcel only writes non-null String properties. A Parcel
            // that has a null in one of these slots would throw here.
            return VoucherCheckListedCartParam(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<VoucherCheckListedCartParam?> {
            return arrayOfNulls(size)
        }
    }
}
