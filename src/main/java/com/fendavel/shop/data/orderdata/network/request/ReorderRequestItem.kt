package com.fendavel.shop.data.orderdata.network.request

/**
 * quantity is a String, not an Int, and defaults to an empty string.
 */
data class ReorderRequestItem(
    private val productId: Int = 0,
    private val quantity: String = "",
    private val isCoinRedeem: Boolean = false,
    private val isSpecialOffer: Boolean = false
)
