/*
 * Pairs a chat member id with its token; both are nullable and default to empty strings.
 */
package com.fendavel.shop.data.garlalia.model

data class ChatTokenDataModel(
    val memberChatId: String? ="",
    val token: String? ="",
)
