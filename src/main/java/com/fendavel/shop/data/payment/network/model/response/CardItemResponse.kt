/*
 * Describes one card entry; every field is nullable, including the default-card flag and the id.
 */
package com.fendavel.shop.data.payment.network.model.response

data class CardItemResponse(
    val cardNumber: String? = null,
    val cardImageUrl: String? = null,
    val defaultCard: Boolean? = null,
    val id: Int? = null
)
