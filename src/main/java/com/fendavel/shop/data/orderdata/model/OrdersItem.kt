/*
 * Flat record of one order entry, with timestamps held as Long.
 */
package com.fendavel.shop.data.orderdata.model

/**
 * Every default is zero or empty, so a blank entry is still valid.
 */
data class OrdersItem(
    val paidAt: Long = 0L,
    val itemImageUrl: String = "",
    val parentId: Int = 0,
    val createdAt: Long = 0L,
    val type: String = "",
    val orderId: Int = 0,
    val statusFmt: String = "",
    val fontColor: String = "",
    val orderTypeLabel: String = "",
    val paymentStatus: String = "",
    val labelText: String = "",
    val labelColor: String = "",
)
