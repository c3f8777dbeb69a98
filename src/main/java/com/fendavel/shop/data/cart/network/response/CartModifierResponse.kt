/*
 * Holds one cart modifier's format string, variant ids and two flags and moves them through an
 * Android Parcel. writeToParcel and createFromParcel must keep the same field order, so changing
 * one side needs the same change in the other.
 */
package com.fendavel.shop.data.cart.network.response

import android.os.Parcel
import android.os.Parcelable

data class CartModifierResponse(
    val fmt: String?,
    val modifierVariantIds: List<Int>?,
    val allowVariantModifier: Boolean?,
    val missingRequiredModifier: Boolean?
) : Parcelable {
    /**
     * The no-arg form uses empty or false values rather than nulls, so every presence flag is
     * written as 1.
     */
    constructor() : this("", listOf(), false, false)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(fmt)
            modifierVariantIds?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { value -> writeInt(value) }
            } ?: writeInt(0)
            // A boolean is written as a presence int and then 1 or 0; for example, false writes 1,
            // 0 and null writes only 0.
            allowVariantModifier?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
            missingRequiredModifier?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CartModifierResponse> {
        override fun createFromParcel(parcel: Parcel): CartModifierResponse {
            val fmt = parcel.readString()
            // A non-zero flag precedes each nullable value
            val modifierVariantIds = parcel.readInt().takeIf { it != 0 }?.let {
                // The size sets both the list capacity and how many ints are read back; for
                // example, [4, 9] was written as 1, 2, 4, 9.
                val size = parcel.readInt()
                ArrayList<Int>(size).apply {
                    repeat(size) { add(parcel.readInt()) }
                }
            }
            val allowVariantModifier = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
            val missingRequiredModifier = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
            return CartModifierResponse(fmt, modifierVariantIds, allowVariantModifier, missingRequiredModifier)
        }

        override fun newArray(size: Int): Array<CartModifierResponse?> {
            return arrayOfNulls(size)
        }
    }
}
