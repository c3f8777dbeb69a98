package com.fendavel.shop.data.chat.model

import com.google.gson.annotations.SerializedName

/**
 * What starting a chat answers: the identity the chat SDK signs in with and the room the chat
 * goes to.
 */
data class InitiateChatDataModel(
    @SerializedName("account_id") val accountId: String = "",
    @SerializedName("qiscus_email") val qiscusEmail: String = "",
    @SerializedName("room") val room: Room = Room()
) {
    data class Room(
        @SerializedName("id") val id: Long = 0L
    )
}
