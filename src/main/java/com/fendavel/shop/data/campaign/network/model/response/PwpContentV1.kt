/*
 * Describes one product offer with prices, formatted price strings, campaign limits and quotas,
 * eligibility flags and category ids, and lets it pass between Android components as a Parcelable.
 * The Parcel constructor and writeToParcel form a pair: writeToParcel writes every property in a
 * fixed order, and the constructor reads them back in that same order. The CREATOR companion calls
 * that constructor when the framework unparcels an instance. equals, hashCode and toString are
 * written out by hand, replace the data class versions, and each covers every property.
 */
package com.fendavel.shop.data.campaign.network.model.response

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is read-only, and by its Kotlin type only note may hold null, which is why the
 * Parcel constructor reads note without a null assertion.
 */
data class PwpContentV1 (
    val discountPercentage: Int,
    val discountPrice: Int,
    val fmtDiscountPrice: String,
    val fmtMinimumPayment: String,
    val fmtPrice: String,
    val globalCampaignLimit: Int,
    val globalCampaignLimitPerDay: Int,
    val imageUrl: String,
    val isEligible: Boolean,
    val limit: Int,
    val minimumPayment: Int,
    val price: Int,
    val productId: Int,
    val productName: String,
    val pwpCampaignId: Int,
    val quotaCampaign: Int,
    val quotaPerDay: Int,
    val sku: String,
    val productDiscountStock: Int,
    val note: String?,
    val isNoteEligible : Boolean,
    val limitQuantity : Int,
    val categoryName : String,
    val categoryIds:List<Int>,
    val globalCampaignQty:Int,
    val globalCampaignQtyPerDay:Int,
    val quantity:Int,
    val pwpRuleID : Int,
    val type : String,
    val showTooltip: Boolean
): Parcelable {
    /**
     * Fills each Int with 0, each Boolean with false, each non-null String with an empty string,
     * note with null and categoryIds with an empty list, following primary-constructor order.
     */
    constructor() : this(0,0,"","","",
        0,0,"",false,0,0,0,
        0,"",0,0,0,"",0,
        null,false,0, "",
        emptyList(),0,
        0,0,0,"",false)

    /**
     * Prints every property as name=value in declaration order; a null note appears as null.
     */
    override fun toString(): String {
        return "PwpContentV1(discountPercentage=$discountPercentage, discountPrice=$discountPrice, fmtDiscountPrice=$fmtDiscountPrice, fmtMinimumPayment=$fmtMinimumPayment, fmtPrice=$fmtPrice, globalCampaignLimit=$globalCampaignLimit, globalCampaignLimitPerDay=$globalCampaignLimitPerDay, imageUrl=$imageUrl, isEligible=$isEligible, limit=$limit, minimumPayment=$minimumPayment, price=$price, productId=$productId, productName=$productName, pwpCampaignId=$pwpCampaignId, quotaCampaign=$quotaCampaign, quotaPerDay=$quotaPerDay, sku=$sku, productDiscountStock=$productDiscountStock, note=$note, isNoteEligible=$isNoteEligible, limitQuantity=$limitQuantity, categoryName=$categoryName, categoryIds=$categoryIds, globalCampaignQty=$globalCampaignQty, globalCampaignQtyPerDay=$globalCampaignQtyPerDay, quantity=$quantity, pwpRuleID=$pwpRuleID, type=$type, showTooltip=$showTooltip)"
    }

    /**
     * Folds every property in declaration order with result = 31 * result + value. Ints add their
     * own value, Booleans add 1 or 0, a null note adds 0, and Int overflow wraps silently. For
     * example, discountPercentage 10 and discountPrice 500 give 31 * 10 + 500 = 810 before the
     * next step. Because equals compares the same properties, equal objects always produce the
     * same hash.
     */
    override fun hashCode(): Int {
        var result = discountPercentage
        result = 31 * result + discountPrice
        result = 31 * result + fmtDiscountPrice.hashCode()
        result = 31 * result + fmtMinimumPayment.hashCode()
        result = 31 * result + fmtPrice.hashCode()
        result = 31 * result + globalCampaignLimit
        result = 31 * result + globalCampaignLimitPerDay
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + (if (isEligible) 1 else 0)
        result = 31 * result + limit
        result = 31 * result + minimumPayment
        result = 31 * result + price.hashCode()
        result = 31 * result + productId
        result = 31 * result + productName.hashCode()
        result = 31 * result + pwpCampaignId
        result = 31 * result + quotaCampaign
        result = 31 * result + quotaPerDay.hashCode()
        result = 31 * result + sku.hashCode()
        result = 31 * result + productDiscountStock
        result = 31 * result + (note?.hashCode() ?: 0)
        result = 31 * result + (if (isNoteEligible) 1 else 0)
        result = 31 * result + limitQuantity
        result = 31 * result + categoryName.hashCode()
        result = 31 * result + categoryIds.hashCode()
        result = 31 * result + globalCampaignQty
        result = 31 * result + globalCampaignQtyPerDay
        result = 31 * result + quantity
        result = 31 * result + pwpRuleID.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (if (showTooltip) 1 else 0)
        return result
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a mismatch shifts every
     * later read. Booleans come back as readInt() != 0. Every String except note is forced with
     * !!, so a null in any of those positions throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        discountPercentage = parcel.readInt(),
        discountPrice = parcel.readInt(),
        fmtDiscountPrice = parcel.readString()!!,
        fmtMinimumPayment = parcel.readString()!!,
        fmtPrice = parcel.readString()!!,
        globalCampaignLimit = parcel.readInt(),
        globalCampaignLimitPerDay = parcel.readInt(),
        imageUrl = parcel.readString()!!,
        isEligible = parcel.readInt() != 0,
        limit = parcel.readInt(),
        minimumPayment = parcel.readInt(),
        price = parcel.readInt(),
        productId = parcel.readInt(),
        productName = parcel.readString()!!,
        pwpCampaignId = parcel.readInt(),
        quotaCampaign = parcel.readInt(),
        quotaPerDay = parcel.readInt(),
        sku = parcel.readString()!!,
        productDiscountStock = parcel.readInt(),
        note = parcel.readString(),
        isNoteEligible = parcel.readInt() != 0,
        limitQuantity = parcel.readInt(),
        categoryName = parcel.readString()!!,
        categoryIds = mutableListOf<Int>().apply {
            // The first Int is the element count, followed by that many Ints. For [3, 7] the
            // Parcel holds 2, 3, 7, and a count of 0 yields an empty list.
            repeat(parcel.readInt()) { add(parcel.readInt()) }
        },
        globalCampaignQty = parcel.readInt(),
        globalCampaignQtyPerDay = parcel.readInt(),
        quantity = parcel.readInt(),
        pwpRuleID = parcel.readInt(),
        type = parcel.readString()!!,
        showTooltip = parcel.readInt() != 0
    )

    /**
     * Writes each property in declaration order, with booleans as 1 or 0. Any field added here
     * must be read at the same position in the Parcel constructor. flags is not used.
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
        // list size first, then each element
        parcel.writeInt(categoryIds.size)
        // Writes the elements in list order, which is the order the reading loop adds them back.
        parcel.run {
            categoryIds.forEach { ids -> writeInt(ids) }
        }
        parcel.writeInt(globalCampaignQty)
        parcel.writeInt(globalCampaignQtyPerDay)
        parcel.writeInt(quantity)
        parcel.writeInt(pwpRuleID)
        parcel.writeString(type)
        parcel.writeInt(if (showTooltip) 1 else 0)
    }

    /**
     * Returns 0, declaring that the parceled content holds no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns true at once for the same reference and false for anything that is not a
     * PwpContentV1. It then compares each property with == in declaration order and returns false
     * at the first difference; categoryIds compares as a list, element by element in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PwpContentV1) return false

        if (discountPercentage != other.discountPercentage) return false
        if (discountPrice != other.discountPrice) return false
        if (fmtDiscountPrice != other.fmtDiscountPrice) return false
        if (fmtMinimumPayment != other.fmtMinimumPayment) return false
        if (fmtPrice != other.fmtPrice) return false
        if (globalCampaignLimit != other.globalCampaignLimit) return false
        if (globalCampaignLimitPerDay != other.globalCampaignLimitPerDay) return false
        if (imageUrl != other.imageUrl) return false
        if (isEligible != other.isEligible) return false
        if (limit != other.limit) return false
        if (minimumPayment != other.minimumPayment) return false
        if (price != other.price) return false
        if (productId != other.productId) return false
        if (productName != other.productName) return false
        if (pwpCampaignId != other.pwpCampaignId) return false
        if (quotaCampaign != other.quotaCampaign) return false
        if (quotaPerDay != other.quotaPerDay) return false
        if (sku != other.sku) return false
        if (productDiscountStock != other.productDiscountStock) return false
        if (note != other.note) return false
        if (isNoteEligible != other.isNoteEligible) return false
        if (limitQuantity != other.limitQuantity) return false
        if (categoryName != other.categoryName) return false
        if (categoryIds != other.categoryIds) return false
        if (globalCampaignQty != other.globalCampaignQty) return false

        if (globalCampaignQtyPerDay != other.globalCampaignQtyPerDay) return false
        if (quantity != other.quantity) return false
        if (pwpRuleID != other.pwpRuleID) return false
        if (type != other.type) return false
        if (showTooltip != other.showTooltip) return false
        return true
    }

    /**
     * Named CREATOR so Android can find the Parcelable.Creator as a static field. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of nulls of the requested
     * size.
     */
    companion object CREATOR : Parcelable.Creator<PwpContentV1> {
        override fun createFromParcel(parcel: Parcel): PwpContentV1 {
            return PwpContentV1(parcel)
        }

        override fun newArray(size: Int): Array<PwpContentV1?> {
            return arrayOfNulls(size)
        }
    }
}
