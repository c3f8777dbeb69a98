/*
 * Holds the fields of one cart change request. Property names act as JSON keys, except
 * loyaltyLocationId, which is annotated to loyalty_locationId.
 */
package com.fendavel.shop.data.cart.network.param

import com.google.gson.annotations.SerializedName

/**
 * Most nullable fields default to zero or false, but id, cartItemId, isMcash and source default to
 * null.
 */
data class ChangeCartParam(
    val productId: Int? = 0,
    val productQuantity: Int? = 0,
    val isLoyaltyProduct: Boolean? = false,

    @SerializedName("loyalty_locationId")
    val loyaltyLocationId: Int? = 0,
    val totalPriceQuickmart: Int? = 0,

    val pwpCampaignId: Int? = 0,
    val sendAsGift: Boolean? = false,
    val note: String? = null,
    val isSuper: Boolean = false,
    val bottomSheetCurrentPage: String = "",
    val modifierVariantIds: List<Int>? = emptyList(),
    val id: Int? = null,
    val cartItemId: Int? = null,
    val isMcash: Boolean? = null,
    /** Where the change came from: "productVariant", "modifier", "modifierItem". */
    val source: String? = null
)
