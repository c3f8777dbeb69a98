/*
 * Pairs a room's history entry with its fetched list of messages.
 */
package com.fendavel.shop.data.chat.model

data class FetchChatMessagesModel(
    val chatHistoryModel: ChatHistoryModel,
    val messages: ArrayList<ChatCommentModel>
)
