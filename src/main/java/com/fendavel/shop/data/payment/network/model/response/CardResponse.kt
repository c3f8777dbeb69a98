/*
 * Wraps a nullable list of card items; a null list is distinct from an empty one.
 */
package com.fendavel.shop.data.payment.network.model.response

data class CardResponse(
    val customerCc: List<CardItemResponse>? = null
)
