/*
 * Request body for submitting a rating: every field is nullable with a default, so callers may set
 * only what they have.
 */
package com.fendavel.shop.data.chat.model

data class ChatCsatSubmitRequestModel(
    val customerId: Int? = 0,
    val orderId: Int? = null,
    val roomId: String? = "",
    val userId: String? = "",
    val agentEmail: String? = "",
    val source: String? = "",
    val rating: String? = "",
    val quickFeedbacks: List<String>? = listOf(),
    val feedback: String? = "",
    val token: String? = "",
    val resolveTimestamp: String? = "",
    val agentId: Int? = null,
    val csatId: String? = null,
    val csatName: String? = null,
    val surveyLink: String? = null
)
