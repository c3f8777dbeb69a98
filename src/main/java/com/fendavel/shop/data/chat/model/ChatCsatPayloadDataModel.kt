package com.fendavel.shop.data.chat.model

import app.annotation.FieldAlias

/**
 * CSAT payload with the agent's name and e-mail.
 */
data class ChatCsatPayloadDataModel(
    @field:FieldAlias("agent_name")
    val agentName: String = "",
    @field:FieldAlias("agent_email")
    val agentEmail: String = "",
    val csat: ChatCsatDataModel = ChatCsatDataModel()
)
