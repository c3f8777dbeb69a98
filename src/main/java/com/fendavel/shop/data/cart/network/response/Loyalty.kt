package com.fendavel.shop.data.cart.network.response

import app.annotation.FieldAlias

/**
 * Defaults are zero, empty string, false or an empty list rather than null, but the types stay
 * nullable, so callers still cannot rule out null. Each alias here matches its property name
 * exactly.
 */
data class Loyalty(
    val coin: Int? = 0,
    @FieldAlias("coinLabel") val coinLabel: String? = "",
    @FieldAlias("coinProgress") val coinProgress: Int? = 0,
    @FieldAlias("coinProgressLabel") val coinProgressLabel: String? = "",
    val id: Int? = 0,
    @FieldAlias("imageUrl") val imageUrl: String? = "",
    @FieldAlias("isSpecial") val isSpecial: Boolean? = false,
    @FieldAlias("locationId") val locationId: Int? = 0,
    val name: String? = "",
    @FieldAlias("productActive") val productActive: Boolean? = false,
    @FieldAlias("productHeight") val productHeight: String? = "",
    @FieldAlias("productId") val productId: Int? = 0,
    val productLength: String? = "",
    @FieldAlias("productPrice") val productPrice: String? = "",
    @FieldAlias("productQuantity") val productQuantity: Int? = 0,
    @FieldAlias("productStock") val productStock: Int? = 0,
    val productVolume: Double? = 0.0,
    val productWeight: String? = "",
    val productWidth: String? = "",
    val quota: Int? = 0,
    val status: String? = "",
    val priceComponents: List<PriceComponent>? = emptyList(),
)
