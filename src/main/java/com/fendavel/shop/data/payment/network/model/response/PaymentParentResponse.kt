/*
 * Parent payment record holding a string id and status, both nullable.
 */
package com.fendavel.shop.data.payment.network.model.response

data class PaymentParentResponse(
    val id: String? = null,
    val status: String? = null
)
