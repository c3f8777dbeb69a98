/*
 * Picks a review list by column count and builds a remembered ReviewRequestBuilder from the
 * inputs. It then shows the submit button, which is disabled when the picked list is empty.
 */
package app.order.review

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.fendavel.shop.data.orderdata.network.request.OrderReviewRequest
import order.detail.OrderDetailDataUiModel

@Composable internal fun LazyItemScope.Content(
    columnCount: Int,
    wideItems: kotlinx.collections.immutable.ImmutableList<OrderDetailDataUiModel.OrderReview.TextReview>,
    narrowItems: kotlinx.collections.immutable.ImmutableList<OrderDetailDataUiModel.OrderReview.TextReview>,
    onRatingChanged: (OrderReviewRequest, Int) -> Unit,
    reviewText: MutableState<String>,
    rating: Int
) {
    // The list switches above four columns: 5 picks wideItems, while 4 picks narrowItems.
    val items = if (columnCount > 4) wideItems else narrowItems
    // The builder is rebuilt only when one of these keys changes, so later recompositions reuse
    // the same click handler.
    val onClick = remember(onRatingChanged, columnCount, reviewText, items, rating) {
        ReviewRequestBuilder(
            onSubmit = onRatingChanged,
            score = columnCount,
            ratings = items,
            orderId = rating,
            comment = reviewText
        )
    }
    val isDisable = items.isEmpty()
    SubmitReviewButton(submitReviewEvent = onClick, isDisabled = isDisable)
}
