package com.fendavel.shop.feature.payment.model

import android.os.Parcel
import android.os.Parcelable
import app.payment.model.PaymentType2

/**
 * [paymentResult] is 1 for a successful payment and 2 for any other result.
 */
data class PaymentResultContentModel(
    val paymentResult: Int,
    val walletType: PaymentType2
): Parcelable {
    /**
     * A failed OVO payment.
     */
    constructor() : this(
        2,
        PaymentType2.OVO
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentResultContentModel> = object : Parcelable.Creator<PaymentResultContentModel> {
            override fun newArray(size: Int): Array<PaymentResultContentModel?> {
                return arrayOfNulls(size)
            }
            override fun createFromParcel(source: Parcel): PaymentResultContentModel {
                return PaymentResultContentModel(
                    source.readInt(),
                    PaymentType2.valueOf(source.readString()!!)
                )
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The wallet type travels by name. Reordering constants is harmless, but renaming one makes
        // valueOf throw IllegalArgumentException on parcels written before.
        dest.writeInt(paymentResult)
        dest.writeString(walletType.name)
    }
}
