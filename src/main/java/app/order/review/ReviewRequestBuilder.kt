/*
 * Collects the given score, the selected text reviews and the typed comment into an
 * OrderReviewRequest and passes it to onSubmit, with orderId as the second argument.
 */
package app.order.review

import androidx.compose.runtime.MutableState
import kotlinx.collections.immutable.ImmutableList as StableList
import com.fendavel.shop.data.orderdata.network.request.OrderReviewRequest
import order.detail.OrderDetailDataUiModel.OrderReview

internal class ReviewRequestBuilder(
    private val onSubmit: (request: OrderReviewRequest, position: Int) -> Unit,
    private val score: Int,
    private val ratings: StableList<OrderReview.TextReview>,
    private val orderId: Int,
    private val comment: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // The comment state is read only when invoked, so the latest typed text is sent.
        val commentText = comment.value
        // Reviews whose id is null are dropped from commentIds.
        val selectedIds = ratings.mapNotNull { it.id }
        onSubmit(
            OrderReviewRequest(
                scoreReview = score,
                additionalComment = commentText,
                commentIds = selectedIds
            ),
            orderId
        )
    }
}
