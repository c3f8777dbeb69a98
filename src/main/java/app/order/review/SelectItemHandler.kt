package app.order.review

import app.review.ui.CommentReviewDataUiModel.CommentsItem as CommentItem2
import app.review.ui.toDomainComment
import order.detail.OrderDetailDataUiModel

internal class SelectItemHandler(
    private val index: Int,
    private val items: List<CommentItem2>,
    private val onItemSelected: (OrderDetailDataUiModel.OrderReview.TextReview) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The lookup happens only on click, so an index outside items throws then.
        onItemSelected(items[index].toDomainComment())
    }
}
