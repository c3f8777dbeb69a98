/*
 * Cart item attributes, a modifier plus variant product ids, passed through an Android Parcel by
 * hand-written code. writeToParcel and CREATOR.createFromParcel must handle the same sequence: a
 * 0/1 null flag before each field, the modifier's bytes handled by CartModifierResponse, and the
 * id list written as a size followed by that many ints.
 */
package com.fendavel.shop.data.cart.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CartAttributesResponse(
    @SerializedName("modifier")
    val modifier: CartModifierResponse?,
    @SerializedName("variant_product_ids")
    val variantProductIds: List<Int>?
) : Parcelable {

    /**
     * The no-argument form gives a default modifier and an empty list, not nulls.
     */
    constructor() : this(CartModifierResponse(), emptyList())

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Flag 0 marks null so the reader skips the field; flag 1 means the modifier's own bytes
        // follow.
        if (modifier == null) out.writeInt(0)
        else {
            out.writeInt(1)
            modifier.writeToParcel(out, flags)
        }
        if (variantProductIds == null) out.writeInt(0)
        else {
            out.writeInt(1)
            // The size goes first so the reader knows how many ints to take; for example [4, 9]
            // writes 1, 2, 4, 9.
            out.writeInt(variantProductIds.size)
            variantProductIds.forEach {
                out.writeInt(it)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CartAttributesResponse> {
            override fun createFromParcel(parcel: Parcel): CartAttributesResponse {
                // Reads must follow the write order exactly; reading the list before the modifier
                // would misread every value.
                val modifier = if (parcel.readInt() == 0) null else CartModifierResponse.CREATOR.createFromParcel(parcel)
                var variantProductIds: MutableList<Int>? = null
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    variantProductIds = ArrayList<Int>(size)
                    for (i in 0 until size) {
                        variantProductIds.add(parcel.readInt())
                    }
                }
                return CartAttributesResponse(modifier, variantProductIds)
            }

            override fun newArray(size: Int): Array<CartAttributesResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
