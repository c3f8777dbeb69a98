/*
 * Represents one order line (product id, quantity, price as a string and an optional discount id)
 * as a Parcelable. The Parcel constructor reads the fields back in exactly the order writeToParcel
 * writes them.
 */
package com.fendavel.shop.data.orderdata.network.request

import android.os.Parcel
import android.os.Parcelable

data class CreateOrderItem(
    val orderItemProductId: Int = 0,
    val orderItemProductQuantity: Int = 0,
    val orderItemProductPrice: String = "0",
    val orderItemInventoryDiscountId: Int? = null
) : Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, so the reads consume the parcel in write
     * order. The last argument reads the presence flag first and reads the discount id only when
     * that flag is non-zero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(orderItemProductId)
            writeInt(orderItemProductQuantity)
            writeString(orderItemProductPrice)
            // Presence flag, followed by the value when present
            if (orderItemInventoryDiscountId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(orderItemInventoryDiscountId)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CreateOrderItem> {
        override fun createFromParcel(parcel: Parcel): CreateOrderItem = CreateOrderItem(parcel)
        override fun newArray(size: Int): Array<CreateOrderItem?> = arrayOfNulls(size)
    }
}
