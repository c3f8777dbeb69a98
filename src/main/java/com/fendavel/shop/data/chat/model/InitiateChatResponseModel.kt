/*
 * Start-chat reply pairing a data model with an integer status, both defaulted.
 */
package com.fendavel.shop.data.chat.model

data class InitiateChatResponseModel(
    val data: InitiateChatDataModel = InitiateChatDataModel(),
    val status: Int = 0
)
