/*
 * Review-case load states; only Failed carries data, and Empty is a class, so separate instances
 * are not equal.
 */
package com.fendavel.shop.feature.order.presentation.tipping

import app.review.ui.CommentReviewDataUiModel

sealed class ReviewCaseState {
    object Idle : ReviewCaseState()
    class Empty : ReviewCaseState()
    object Loaded : ReviewCaseState()
    class Failed(val nestedState: CommentReviewDataUiModel) : ReviewCaseState()
}
