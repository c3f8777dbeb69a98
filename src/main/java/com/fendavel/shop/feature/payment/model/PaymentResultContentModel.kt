package com.fendavel.shop.feature.payment.model

import android.os.Parcel
import android.os.Parcelable
import app.payment.model.PaymentType2

data class PaymentResultContentModel(
    val paymentResult: ActivationState,
    val walletType: PaymentType2
): Parcelable {
    /**
     * Depends on ActivationState declaration order and needs at least two constants; reordering
     * them changes this default.
     */
    constructor() : this(
        // second state in declaration order
        ActivationState.values()[1],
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
                    ActivationState.valueOf(source.readString()!!),
                    PaymentType2.valueOf(source.readString()!!)
                )
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Enums travel by name. Reordering constants is harmless, but renaming one makes valueOf
        // throw IllegalArgumentException on parcels written before.
        dest.writeString(paymentResult.name)
        dest.writeString(walletType.name)
    }
}
