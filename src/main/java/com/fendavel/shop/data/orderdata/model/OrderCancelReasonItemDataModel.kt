package com.fendavel.shop.data.orderdata.model

/**
 * Pairs a numeric reason id with its text, and both are required.
 */
data class OrderCancelReasonItemDataModel(
    val id: Int,
    val reason: String
)
