package com.fendavel.shop.data.chat.model

import java.util.Date

/**
 * Chat message model.
 */
data class ChatCommentModel(
    val uniqueId: String = "",
    val commentId: Long = 0,
    val roomId: Long = 0,
    val time: Date = Date(0),
    val rawType: String = "",
    val isCardType: Boolean = false,
    val extraPayload: String = "",
    val invoice: String = "",
    val productImageUrl: String = "",
    val totalProduct: String = "",
    val message: String = "",
    val caption: String = "",
    val senderEmail: String = "",
    val sender: String = "",
    val senderAvatar: String = "",
    val type: ChatCommentType = ChatCommentType.TEXT,
    val state: Int = ChatCommentState.STATE_PENDING,
    val isImage: Boolean = false,
    val attachmentUrl: String = "",
    val attachmentName: String = "",
    val isUser: Boolean = false,
    val isResolved: Boolean = false,
    var isDateShown: Boolean = false,
    var isStatusShown: Boolean = false,
    val customType: String = "",
    val error: String = ""
)
