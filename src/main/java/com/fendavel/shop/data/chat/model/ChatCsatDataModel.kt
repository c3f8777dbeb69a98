package com.fendavel.shop.data.chat.model

import app.annotation.FieldAlias

/**
 * Nested CSAT payload data model.
 */
data class ChatCsatDataModel(
    @field:FieldAlias("quick_feedbacks")
    val quickFeedbacks: List<String> = emptyList(),
    val ratings: List<CsatRatingDataModel> = emptyList()
)
