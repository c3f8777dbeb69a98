/*
 * Holds one loyalty entry from a network response: its coin cost and progress with display labels,
 * discount, quota and limits, and the linked product's stock, price, dimensions and flags.
 */
package com.fendavel.shop.data.loyalty.network.model.response

/**
 * Each property defaults to an empty string, zero, 0.0 or false when left out of the constructor,
 * but every type stays nullable, so readers must still handle null.
 */
data class LoyaltyEntriesItem(
    val discountPercentageLabel: String? = "",
    val imageUrl: String? = "",
    val coinProgressLabel: String? = "",
    val discountPercentage: Int? = 0,
    val locationId: Int? = 0,
    val coinLabel: String? = "",
    val isSpecial: Boolean? = false,
    val coinProgress: Int? = 0,
    val originalCoin: Int? = 0,
    val productId: Int? = 0,
    val quota: Int? = 0,
    val name: String? = "",
    val id: Int? = 0,
    val coin: Int? = 0,
    val status: String? = "",
    val originalCoinLabel: String? = "",
    val productStock: Int? = 0,
    val note: String? = "",
    val limitQuantity: Int? = 0,
    val productWidth: Double? = 0.0,
    val productLength: Double? = 0.0,
    val productActive: Boolean? = false,
    val productHeight: Double? = 0.0,
    val productWeight: Double? = 0.0,
    val productVolume: Double? = 0.0,
    val productQuantity: Int? = 0,
    val isNoteEligible: Boolean? = false,
    val isPersonalization: Boolean? = false,
    val productPrice: String? = ""
)
