/*
 * Shows a RatingBar for the order's review. Feedback from it goes through an OnItemIndexChanged
 * built from the given two-int callback and the order.
 */
package com.fendavel.shop.feature.order.presentation.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.order.ui2.RatingBar
import order.detail.OrderDetailDataUiModel

@Composable
fun LazyItemScope.OrderItemContent(
    order: OrderDetailDataUiModel,
    onItemContent: (Int, Int) -> Unit
) {
    // remember is keyed on the callback and the order, so the listener instance stays the same
    // across recompositions until either one changes.
    val onItemIndexChanged = remember(onItemContent, order) {
        OnItemIndexChanged(
            onChange = onItemContent,
            order = order
        )
    }
    RatingBar(review = order.orderReview, giveFeedbackListener = onItemIndexChanged)
}
