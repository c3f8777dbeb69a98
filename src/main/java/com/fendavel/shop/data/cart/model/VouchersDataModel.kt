/*
 * Carries a voucher's display fields, all kept as strings, plus an optional selection flag,
 * between Android components as a Parcelable. The ten strings are written and read back by
 * position in constructor order, so adding or reordering a field means changing both methods
 * together.
 */
package com.fendavel.shop.data.cart.model

import android.os.Parcel
import android.os.Parcelable

data class VouchersDataModel(
    val promoPeriod: String? = null,
    val voucherDetail: String? = null,
    val quotaFmt: String? = null,
    val minimumPurchase: String? = null,
    val imageUrl: String? = null,
    val maxAmount: String? = null,
    val voucherDiscountPercentage: String? = null,
    val voucherPeriod: String? = null,
    val voucherCode: String? = null,
    val voucherMinimum: String? = null,
    val isSelected: Boolean? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(promoPeriod)
        parcel.writeString(voucherDetail)
        parcel.writeString(quotaFmt)
        parcel.writeString(minimumPurchase)
        parcel.writeString(imageUrl)
        parcel.writeString(maxAmount)
        parcel.writeString(voucherDiscountPercentage)
        parcel.writeString(voucherPeriod)
        parcel.writeString(voucherCode)
        parcel.writeString(voucherMinimum)
        // Presence flag, followed by the value only when it is set.
        parcel.writeInt(if (isSelected == null) 0 else 1)
        // Writes 1 for true and 0 for false, so a null flag takes one int and a set flag takes
        // two.
        isSelected?.let { parcel.writeInt(if (it) 1 else 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VouchersDataModel> {
        override fun createFromParcel(parcel: Parcel): VouchersDataModel {
            // For isSelected, a flag of 0 gives null with no further read; otherwise a nonzero
            // next int gives true, so the ints 1 and 0 give false.
            return VouchersDataModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
            )
        }

        override fun newArray(size: Int): Array<VouchersDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
