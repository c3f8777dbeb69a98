package com.fendavel.shop.data.orderdata.model

/**
 * Holds a cancel result message that defaults to an empty string.
 */
data class OrderCancelResponseModel(
    val message: String = ""
)
