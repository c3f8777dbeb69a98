/*
 * Gson-mapped record of one stored rating entry; each property binds to a snake_case JSON key
 * through SerializedName and defaults to null, so a key absent from the payload leaves its
 * property null.
 */
package com.fendavel.shop.data.chat.model

import com.google.gson.annotations.SerializedName

data class ChatGetCsatDataResponse(
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("order_id")
    val orderId: Int? = null,
    @SerializedName("agent_email")
    val agentEmail: String? = null,
    @SerializedName("source")
    val source: String? = null,
    @SerializedName("quick_feedbacks")
    val quickFeedbacks: String? = null,
    @SerializedName("customer_id")
    val customerId: Int? = null,
    @SerializedName("room_id")
    val roomId: String? = null,
    @SerializedName("created_by")
    val createdBy: String? = null,
    @SerializedName("rating")
    val rating: String? = null,
    @SerializedName("updated_by")
    val updatedBy: String? = null,
    @SerializedName("feedback")
    val feedback: String? = null,
    @SerializedName("user_id")
    val userId: String? = null
)
