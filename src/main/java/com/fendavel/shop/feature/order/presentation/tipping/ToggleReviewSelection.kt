/*
 * Toggles a review in or out of one of two Compose lists, chosen by the current rating: a rating
 * above 4 uses selectedReviews, and any other rating uses unselectedReviews.
 */
package com.fendavel.shop.feature.order.presentation.tipping

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import order.detail.OrderDetailDataUiModel.OrderReview

class ToggleReviewSelection(
    private val selectedReviews: SnapshotStateList<OrderReview.TextReview>,
    private val unselectedReviews: SnapshotStateList<OrderReview.TextReview>,
    private val ratingState: MutableState<Int>,
) : (OrderReview.TextReview) -> Unit {

    override fun invoke(review: OrderReview.TextReview) {
        // With rating 5, tapping a review that is not in the list adds it, and tapping it again
        // removes it. The other list is left alone, so picks made under a different rating remain.
        if (ratingState.value > 4) {
            if (selectedReviews.contains(review)) {
                selectedReviews.remove(review)
            } else {
                selectedReviews.add(review)
            }
        } else {
            if (unselectedReviews.contains(review)) {
                unselectedReviews.remove(review)
            } else {
                unselectedReviews.add(review)
            }
        }
    }
}
