package com.fendavel.shop.data.orderdata.network.request

/**
 * productQuantity is a String, not an Int, and defaults to an empty string.
 */
data class ReorderRequestItem(
    private val productId: Int = 0,
    private val productQuantity: String = "",
    private val isLoyaltyProduct: Boolean = false,
    private val isLoyaltySpecial: Boolean = false
)
