package com.fendavel.shop.data.chat.model

import com.google.gson.annotations.SerializedName

/**
 * Nested CSAT payload data model.
 */
data class ChatCsatDataModel(
    @field:SerializedName("quick_feedbacks")
    val quickFeedbacks: List<String> = emptyList(),
    val ratings: List<CsatRatingDataModel> = emptyList()
)
