/*
 * Maps a review comment item to a text review, copying comment, id and type.
 */
package app.review.ui

import order.detail.OrderDetailDataUiModel

fun CommentReviewDataUiModel.CommentsItem.toDomainComment() =
    OrderDetailDataUiModel.OrderReview.TextReview(
        comment = comment,
        id = id,
        type = type,
    )
