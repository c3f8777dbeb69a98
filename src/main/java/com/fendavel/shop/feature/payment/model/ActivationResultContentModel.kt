/*
 * Bundles the texts, illustration int and wallet type of an activation result into one Parcelable
 * value. writeToParcel writes the fields in one fixed order, and CREATOR reads them back in that
 * same order.
 */
package com.fendavel.shop.feature.payment.model

import android.os.Parcel
import android.os.Parcelable

data class ActivationResultContentModel(
    val toolbarTitle: String,
    val illustration: Int,
    val resultTitle: String,
    val resultSubTitle: String,
    val paymentType: ActivationWalletType
): Parcelable {
    /**
     * Uses ActivationWalletType.Undefined rather than null, so paymentType stays non-null.
     */
    constructor() : this(
        "",
        0,
        "",
        "",
        ActivationWalletType.Undefined
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivationResultContentModel> = object : Parcelable.Creator<ActivationResultContentModel> {
            override fun newArray(size: Int): Array<ActivationResultContentModel?> {
                return arrayOfNulls(size)
            }
            override fun createFromParcel(source: Parcel): ActivationResultContentModel {
                // The reads must follow the order of writeToParcel. The !! asserts hold because
                // only non-null strings are written.
                return ActivationResultContentModel(
                    source.readString()!!,
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readParcelable<ActivationWalletType>(ActivationResultContentModel::class.java.classLoader)!!,
                )
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(toolbarTitle)
        dest.writeInt(illustration)
        dest.writeString(resultTitle)
        dest.writeString(resultSubTitle)
        // writeParcelable also writes the concrete class name, and readParcelable uses that name
        // to pick the subclass's CREATOR.
        dest.writeParcelable(paymentType, flags)
    }
}
