/*
 * Holds review comments in good and bad lists; omitting badComments reuses whatever goodComments
 * was given.
 */
package com.fendavel.shop.data.orderdata.network.response

data class CommentReviewNetworkModel(
    val goodComments: List<CommentsItem> = emptyList(),
    val badComments: List<CommentsItem> = goodComments,
) {
    data class CommentsItem(
        val comment: String? = null,
        val id: Int? = null,
        val type: String? = null,
    )
}
