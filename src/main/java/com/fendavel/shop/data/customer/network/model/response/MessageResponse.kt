/*
 * Holds a message's content and level, both nullable strings that default to empty.
 */
package com.fendavel.shop.data.customer.network.model.response

data class MessageResponse(
    val content: String? = "",
    val level: String? = "",
)
