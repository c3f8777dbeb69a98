/*
 * Wraps a nullable list of CommentItem values, null by default.
 */
package com.fendavel.shop.data.orderdata.network.request

data class RefundEligibilityRequest(
    private val orderReviewCommentsList: List<CommentItem>? = null
)
