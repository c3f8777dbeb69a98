/*
 * Describes a loyalty item with its product, location, coin cost, stock, quota, discount and
 * progress, pairing raw numbers with formatted labels.
 */
package com.fendavel.shop.data.loyalty.network.model.response

/**
 * All fields are nullable yet default to empty, zero or false.
 */
data class LoyaltyDetails(
    val imageUrl: String? = "",
    val coinProgressLabel: String? = "",
    val locationId: Int? = 0,
    val coinLabel: String? = "",
    val isSpecial: Boolean? = false,
    val coinProgress: Int? = 0,
    val productId: Int? = 0,
    val quota: Int? = 0,
    val name: String? = "",
    val id: Int? = 0,
    val valueFmt: String? = "",
    val coin: Int? = 0,
    val status: String? = "",
    val discountPercentage: Int? = 0,
    val discountPercentageLabel: String? = "",
    val productStock: Int? = 0
)
