/*
 * Nullable network form of a chat member, with the same fields as MemberOfChat.
 */
package com.fendavel.shop.data.garlalia.network.response

data class MemberOfChatResponse(
    val memberType: String? = null,
    val memberChatId: String? = null,
    val name: String? = null,
    val profilePicture: String? = null,
    val lastLogin: Long? = null
)
