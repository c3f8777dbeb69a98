/*
 * Groups a review score, comment and comment ids; only scoreReview is public.
 */
package com.fendavel.shop.data.orderdata.network.request

data class OrderReviewRequest(
    val scoreReview: Int? = null,
    private val additionalComment: String? = null,
    private val commentIds: List<Int>? = null
)
