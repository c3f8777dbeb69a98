package com.fendavel.shop.data.chat.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * quickFeedbacks here is one String, while the submit request carries a List<String>. Every field
 * defaults to null, so readers must handle each being absent.
 */
data class ChatGetCsatDataResponse(
    @b_2("created_at")
    val createdAt: String? = null,
    @b_2("updated_at")
    val updatedAt: String? = null,
    @b_2("id")
    val id: Int? = null,
    @b_2("order_id")
    val orderId: Int? = null,
    @b_2("agent_email")
    val agentEmail: String? = null,
    @b_2("source")
    val source: String? = null,
    @b_2("quick_feedbacks")
    val quickFeedbacks: String? = null,
    @b_2("customer_id")
    val customerId: Int? = null,
    @b_2("room_id")
    val roomId: String? = null,
    @b_2("created_by")
    val createdBy: String? = null,
    @b_2("rating")
    val rating: String? = null,
    @b_2("updated_by")
    val updatedBy: String? = null,
    @b_2("feedback")
    val feedback: String? = null,
    @b_2("user_id")
    val userId: String? = null
)
