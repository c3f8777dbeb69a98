/*
 * Holds a cart change request whose snake_case JSON keys are set through SerializedName. It has no
 * constructor parameters, so it is filled by assigning its mutable properties. Equality, hashing
 * and toString all cover the same eleven properties, so instances with equal values match in sets
 * or as map keys.
 */
package com.fendavel.shop.data.cart.network.param

import com.google.gson.annotations.SerializedName

class ChangeCartParamV1 {
    @SerializedName("cart_type")
    var cartType: String? = null

    @SerializedName("product_id")
    var productId: Int? = null

    @SerializedName("quantity")
    var quantity: Int? = null

    @SerializedName("is_loyalty_product")
    var isLoyaltyProduct: Boolean? = null

    @SerializedName("loyalty_location_id")
    var loyaltyLocationId: Int? = null

    @SerializedName("pwp_campaign_id")
    var pwpCampaignId: Int? = null

    @SerializedName("total_price_quickmart")
    var totalPriceQuickmart: Int? = null

    @SerializedName("send_as_gift")
    var sendAsGift: Boolean? = null

    /**
     * Typed Any?, so equality and hashing here depend on whatever object is stored.
     */
    @SerializedName("note")
    var note: Any? = null

    @SerializedName("source")
    var source: String? = null

    @SerializedName("bottom_sheet_current_page")
    var bottomSheetCurrentPage: String? = null

    override fun toString(): String {
        return "ChangeCartParamV1(cartType=$cartType, productId=$productId, quantity=$quantity, isLoyaltyProduct=$isLoyaltyProduct, loyaltyLocationId=$loyaltyLocationId, pwpCampaignId=$pwpCampaignId, totalPriceQuickmart=$totalPriceQuickmart, sendAsGift=$sendAsGift, note=$note, source=$source, bottomSheetCurrentPage=$bottomSheetCurrentPage)"
    }

    /**
     * An identical reference returns true and any other type returns false. Otherwise the eleven
     * fields are compared in order, stopping at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangeCartParamV1) return false

        if (cartType != other.cartType) return false
        if (productId != other.productId) return false
        if (quantity != other.quantity) return false
        if (isLoyaltyProduct != other.isLoyaltyProduct) return false
        if (loyaltyLocationId != other.loyaltyLocationId) return false
        if (pwpCampaignId != other.pwpCampaignId) return false
        if (totalPriceQuickmart != other.totalPriceQuickmart) return false
        if (sendAsGift != other.sendAsGift) return false
        if (note != other.note) return false
        if (source != other.source) return false
        if (bottomSheetCurrentPage != other.bottomSheetCurrentPage) return false

        return true
    }

    /**
     * The Any?.hashCode() extension gives 0 for null, so an instance with every property null
     * hashes to 0. Each step multiplies by 31 and adds the next field's hash. Changing a property
     * after the instance is stored in a hash set moves its bucket.
     */
    override fun hashCode(): Int {
        var result = cartType.hashCode()
        result = 31 * result + (productId.hashCode())
        result = 31 * result + (quantity.hashCode())
        result = 31 * result + (isLoyaltyProduct.hashCode())
        result = 31 * result + (loyaltyLocationId.hashCode())
        result = 31 * result + (pwpCampaignId.hashCode())
        result = 31 * result + (totalPriceQuickmart.hashCode())
        result = 31 * result + (sendAsGift.hashCode())
        result = 31 * result + (note.hashCode())
        result = 31 * result + (source.hashCode())
        result = 31 * result + (bottomSheetCurrentPage.hashCode())
        return result
    }
}
