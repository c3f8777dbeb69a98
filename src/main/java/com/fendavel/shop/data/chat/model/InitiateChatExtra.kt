/*
 * Holds optional extras for starting a chat; every field is nullable, and channelId defaults to 0.
 */
package com.fendavel.shop.data.chat.model

data class InitiateChatExtra(
    val invoice: String? = null,

    val productImageUrl: String? = null,

    val totalProduct: String? = null,

    val isResolved: Boolean? = null,

    val channelId: Int? = 0
) {
    companion object
}
