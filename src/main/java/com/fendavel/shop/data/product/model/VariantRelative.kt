/*
 * Pairs a product id with a stock count and passes both through an Android Parcel as two ints,
 * with CREATOR rebuilding instances through the private Parcel constructor.
 */
package com.fendavel.shop.data.product.model

import android.os.Parcel
import android.os.Parcelable

data class VariantRelative(
    val productId: Int = 0,
    val stock: Int = 0
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VariantRelative> {
            override fun createFromParcel(parcel: Parcel): VariantRelative {
                return VariantRelative(parcel)
            }

            override fun newArray(size: Int): Array<VariantRelative?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads productId and then stock, the order writeToParcel writes them, so reordering either
     * side swaps the two values.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(productId)
        parcel.writeInt(stock)
    }
}
