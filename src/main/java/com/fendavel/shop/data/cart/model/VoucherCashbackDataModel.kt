/*
 * Holds two optional cashback numbers that Gson fills from JSON, and passes them between Android
 * components as a Parcelable. Each value is written as an int flag followed by the double,
 * voucherMinimum first and then voucherCashbackValue, and createFromParcel must read them back in
 * that same order.
 */
package com.fendavel.shop.data.cart.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VoucherCashbackDataModel(
    @field:SerializedName("voucher_cashback_percentage")
    val voucherMinimum: Double? = null,
    @field:SerializedName("voucher_cashback_value")
    val voucherCashbackValue: Double? = null
) : Parcelable {

    // Each nullable value is preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (voucherMinimum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(voucherMinimum)
        }
        if (voucherCashbackValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(voucherCashbackValue)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VoucherCashbackDataModel> {
        override fun createFromParcel(parcel: Parcel): VoucherCashbackDataModel {
            // A flag of 0 yields null without consuming a double, so flags 1 then 0 give (value,
            // null).
            return VoucherCashbackDataModel(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<VoucherCashbackDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
