/*
 * Holds one chat room's summary: room and agent identity, message content, time and status, read,
 * typing and resolved flags, and members, with every field defaulted so partial instances can be
 * built.
 */
package com.fendavel.shop.data.chat.model

import org.json.JSONObject
import java.util.Date

/**
 * Unset time is the epoch, Date(0), so it sorts oldest; resolvedTime is the only nullable field.
 * JSONObject does not override equals, so copies holding different options objects compare
 * unequal.
 */
data class ChatHistoryModel(
    val roomId: Long = 0,
    val distinctId: String = "",
    val uniqueId: String = "",
    val imageUrl: String = "",
    val title: String = "",
    val invoice: String = "",
    val productImageUrl: String = "",
    val totalProduct: String = "1 produk",
    val messageId: Long = 0,
    val message: String = "",
    val messageType: String = "",
    val time: Date = Date(0),
    val isUnread: Boolean = false,
    val isMyself: Boolean = false,
    val messageStatus: Int = 0,
    val isTyping: Boolean = false,
    val isResolved: Boolean = false,
    val resolvedTime: String? = null,
    val options: JSONObject = JSONObject(),
    val isInvoiceClosed: Boolean = false,
    val roomName: String = "",
    val agentName: String = "",
    val agentEmail: String = "",
    val isGroup: Boolean = false,
    val isChannel: Boolean = true,
    val avatarUrl: String = "",
    val members: List<ChatRoomMember> = listOf(),
    val unreadCount: Int = 0,
    val lastMessage: ChatCommentModel = ChatCommentModel(),
    val memberCount: Int = 0
)
