/*
 * Describes a loyalty entry, with its coin progress, quota and linked product details, for Gson to
 * fill from JSON. Its @SerializedName keys repeat the property names, so the JSON keys stay fixed
 * even if a property is renamed.
 */
package com.fendavel.shop.data.cart.network.response

import com.google.gson.annotations.SerializedName

/**
 * Defaults are zero, empty string, false or an empty list instead of null, yet each field stays
 * nullable, so an explicit JSON null still arrives as null; price and dimensions are strings and
 * need parsing before arithmetic.
 */
data class Loyalty(
    val coin: Int? = 0,
    @SerializedName("coinLabel") val coinLabel: String? = "",
    @SerializedName("coinProgress") val coinProgress: Int? = 0,
    @SerializedName("coinProgressLabel") val coinProgressLabel: String? = "",
    val id: Int? = 0,
    @SerializedName("imageUrl") val imageUrl: String? = "",
    @SerializedName("isSpecial") val isSpecial: Boolean? = false,
    @SerializedName("locationId") val locationId: Int? = 0,
    val name: String? = "",
    @SerializedName("productActive") val productActive: Boolean? = false,
    @SerializedName("productHeight") val productHeight: String? = "",
    @SerializedName("productId") val productId: Int? = 0,
    val productLength: String? = "",
    @SerializedName("productPrice") val productPrice: String? = "",
    @SerializedName("productQuantity") val productQuantity: Int? = 0,
    @SerializedName("productStock") val productStock: Int? = 0,
    val productVolume: Double? = 0.0,
    val productWeight: String? = "",
    val productWidth: String? = "",
    val quota: Int? = 0,
    val status: String? = "",
    val priceComponents: List<PriceComponent>? = emptyList(),
)
