/*
 * Holds a member's identity, extras JSON and private delivery and read comment ids; the
 * no-argument constructor gives empty values.
 */
package com.fendavel.shop.data.chat.model

import org.json.JSONObject

data class ChatRoomMember(
    val email: String,
    val username: String,
    private val avatar: String,
    private val lastDeliveredCommentId: Long,
    private val lastReadCommentId: Long,
    val extras: JSONObject,
) {
    constructor() : this(
        "",
        "",
        "",
        0,
        0,
        JSONObject()
    )
}
