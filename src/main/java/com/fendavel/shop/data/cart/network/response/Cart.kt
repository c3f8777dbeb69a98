/*
 * Holds one cart line item as read from a JSON response, with a few fields mapped to JSON keys by
 * Gson's SerializedName. Every property is nullable, so an explicit null in the payload can be
 * held instead of failing. Only productQuantity and priceComponents are var, so they can be
 * changed after parsing.
 */
package com.fendavel.shop.data.cart.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and reads each constructor property, including the private totalSaving, so
 * PriceComponent and CartAttributesResponse must also be parcelable. limitQuantity and totalSaving
 * default to null rather than zero, so an absent value stays distinguishable from zero.
 */
@Parcelize
data class Cart(
    val earnedAstroCoin: Int? = 0,
    val inventoryActive: Boolean? = false,
    val paidAstroCoin: Int? = 0,
    val productActive: Boolean? = false,
    val productBom: String? = "",
    val productDiscountDailyQuota: Int? = 0,
    val productDiscountPercentage: String? = "",
    val productDiscountPrice: String? = "",
    val productDiscountStock: Int? = 0,
    val productHeight: Double? = 0.0,
    val productId: Int? = 0,
    val productImage: String? = "",
    val productInventoryDiscountId: Int? = 0,
    val productLength: Double? = 0.0,
    val productName: String? = "",
    val productPrice: String? = "",
    var productQuantity: Int? = 0,
    val productQuantityNonDiscount: Int? = 0,
    val productStock: Int? = 0,
    val productVolume: Double? = 0.0,
    val productWeight: Double? = 0.0,
    val productWidth: String? = "",
    val totalEarnedAstroCoin: Int? = 0,
    var priceComponents: List<PriceComponent>? = emptyList(),
    @SerializedName("productInventoryDiscountNextTierFmt") val productInventoryDiscountNextTierFmt: String? = "",
    val productType: Int? = 0,
    val note: String? = "",
    @SerializedName("isNoteEligible") val isNoteEligible: Boolean? = false,
    @SerializedName("limitQuantity") val limitQuantity: Int? = null,
    @SerializedName("totalSaving") private val totalSaving: Int? = null,
    val attributes: CartAttributesResponse? = CartAttributesResponse(),
    val id: Int? = 0
) : Parcelable
