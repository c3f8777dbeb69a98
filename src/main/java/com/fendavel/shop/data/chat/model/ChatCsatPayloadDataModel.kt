package com.fendavel.shop.data.chat.model

import com.google.gson.annotations.SerializedName

/**
 * CSAT payload with the agent's name and e-mail.
 */
data class ChatCsatPayloadDataModel(
    @field:SerializedName("agent_name")
    val agentName: String = "",
    @field:SerializedName("agent_email")
    val agentEmail: String = "",
    val csat: ChatCsatDataModel = ChatCsatDataModel()
)
