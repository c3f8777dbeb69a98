/*
 * Describes how an order was paid and the amount charged.
 */
package com.fendavel.shop.data.orderdata.model

data class PaymentInfo(
    val paymentMethod: String = "",
    val paymentChannel: String = "",
    val paymentImage: String = "",
    val paymentType: String = "",
    val amount: Int = 0
)
