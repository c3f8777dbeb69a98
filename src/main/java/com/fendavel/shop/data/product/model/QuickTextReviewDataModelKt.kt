/*
 * Converts a quick text review network response into its data model so that callers get no nulls.
 */
@file:JvmName("QuickTextReviewDataModelKt")

package com.fendavel.shop.data.product.model

import com.fendavel.shop.data.product.network.model.response.QuickTextReviewResponse

fun QuickTextReviewResponse.toDataModel(): QuickTextReviewDataModel {
    // A null comments list becomes an empty list, and each null id, category or text becomes an
    // empty string.
    return QuickTextReviewDataModel(
        quickTextReviews = this@toDataModel.comments?.map { quickTextReview ->
            QuickTextReviewDataModel.QuickTextReview(
                commentId = quickTextReview.commentId.orEmpty(),
                categoryId = quickTextReview.categoryId.orEmpty(),
                commentText = quickTextReview.commentText.orEmpty()
            )
        } ?: emptyList()
    )
}
