/*
 * Turns a possibly null backend response into a model without nulls. A null response gives order
 * 0, an empty channel and no members.
 */
package com.fendavel.shop.data.garlalia.mapper

import com.fendavel.shop.data.garlalia.model.ChatDetailDataModel
import com.fendavel.shop.data.garlalia.model.MemberOfChat
import com.fendavel.shop.data.garlalia.network.response.GarlaLiaDetailResponse

/**
 * Maps the in-order chat detail from the backend to the app model; missing fields become empty.
 */
class ChatDetailDataMapper {

    fun toDataModel(response: GarlaLiaDetailResponse?): ChatDetailDataModel =
        ChatDetailDataModel(
            orderId = response?.orderId ?: 0,
            channelId = response?.channelId.orEmpty(),
            members = response?.members.orEmpty().map {
                // Copies each member field by field, turning null strings into empty ones and a
                // null lastLogin into 0. Member order and count follow the response.
                MemberOfChat(
                    memberType = it.memberType.orEmpty(),
                    memberChatId = it.memberChatId.orEmpty(),
                    name = it.name.orEmpty(),
                    profilePicture = it.profilePicture.orEmpty(),
                    lastLogin = it.lastLogin ?: 0,
                )
            },
        )
}
