/*
 * Holds the payment details of an order, each defaulting to an empty string.
 */
package com.fendavel.shop.data.orderdata.model

data class OrderPaymentModel(
    val paymentMethod: String = "",
    val paymentChannel: String = "",
    val paymentOvoNumber: String? = "",
    val paymentImage: String = ""
)
