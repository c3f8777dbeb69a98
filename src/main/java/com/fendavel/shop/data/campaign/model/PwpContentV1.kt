/*
 * Holds one campaign product offer with its prices, quotas, limits and eligibility flags, and
 * makes it Parcelable so it can travel through an Android Parcel. The secondary constructor reads
 * the fields back in exactly the order writeToParcel writes them. The CREATOR companion routes
 * createFromParcel to that constructor. Booleans travel as ints and categoryIds as an int array.
 */
package com.fendavel.shop.data.campaign.model

import android.os.Parcel
import android.os.Parcelable

data class PwpContentV1(
    val discountPercentage: Int = 0,
    val discountPrice: Int = 0,
    val fmtDiscountPrice: String = "",
    val fmtMinimumPayment: String = "",
    val fmtPrice: String = "",
    val globalCampaignLimit: Int = 0,
    val globalCampaignLimitPerDay: Int = 0,
    val imageUrl: String = "",
    val isEligible: Boolean = false,
    val limit: Int = 0,
    val minimumPayment: Int = 0,
    val price: Int = 0,
    val productId: Int = 0,
    val productName: String = "",
    val pwpCampaignId: Int = 0,
    val quotaCampaign: Int = 0,
    val quotaPerDay: Int = 0,
    val sku: String = "",
    private val productDiscountStock: Int = 0,
    val note: String? = null,
    private val isNoteEligible: Boolean = false,
    val limitQuantity: Int = 0,
    val categoryName: String = "",
    val categoryIds: List<Int> = emptyList(),
    val globalCampaignQty: Int = 0,
    val globalCampaignQtyPerDay: Int = 0,
    val quantity: Int = 0,
    val pwpRuleID: Int = 0,
    private val type: String = "",
    val showTooltip: Boolean = false
) : Parcelable {
    /**
     * Each read must match writeToParcel's order one for one; adding or moving a field on only one
     * side shifts every later value into the wrong slot. Strings read with !! throw if a null was
     * stored there; note is read without !! because it is nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.createIntArray()?.asList() ?: emptyList(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
    )

    /**
     * Each boolean is written as 1 or 0, and the reader turns it back with "!= 0", so any nonzero
     * int reads as true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(discountPercentage)
        parcel.writeInt(discountPrice)
        parcel.writeString(fmtDiscountPrice)
        parcel.writeString(fmtMinimumPayment)
        parcel.writeString(fmtPrice)
        parcel.writeInt(globalCampaignLimit)
        parcel.writeInt(globalCampaignLimitPerDay)
        parcel.writeString(imageUrl)
        parcel.writeInt(if (isEligible) 1 else 0)
        parcel.writeInt(limit)
        parcel.writeInt(minimumPayment)
        parcel.writeInt(price)
        parcel.writeInt(productId)
        parcel.writeString(productName)
        parcel.writeInt(pwpCampaignId)
        parcel.writeInt(quotaCampaign)
        parcel.writeInt(quotaPerDay)
        parcel.writeString(sku)
        parcel.writeInt(productDiscountStock)
        parcel.writeString(note)
        parcel.writeInt(if (isNoteEligible) 1 else 0)
        parcel.writeInt(limitQuantity)
        parcel.writeString(categoryName)
        // The list becomes an IntArray here; the reader turns it back into a list, or an empty
        // list if the array comes back null.
        parcel.writeIntArray(categoryIds.toIntArray())
        parcel.writeInt(globalCampaignQty)
        parcel.writeInt(globalCampaignQtyPerDay)
        parcel.writeInt(quantity)
        parcel.writeInt(pwpRuleID)
        // Private fields such as type and productDiscountStock are written too, so they survive
        // the round trip even though callers cannot read them.
        parcel.writeString(type)
        parcel.writeInt(if (showTooltip) 1 else 0)
    }

    /**
     * Returns 0, flagging no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android looks up a static field of that name to
     * rebuild Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<PwpContentV1> {
        override fun createFromParcel(parcel: Parcel): PwpContentV1 {
            return PwpContentV1(parcel)
        }

        /**
         * Returns an array of the given size with every slot null, for the caller to fill.
         */
        override fun newArray(size: Int): Array<PwpContentV1?> {
            return arrayOfNulls(size)
        }
    }
}
