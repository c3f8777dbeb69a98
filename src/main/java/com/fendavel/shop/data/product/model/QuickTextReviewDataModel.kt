/*
 * Holds quick text review comments, each with an id, category id and text, all defaulting to empty
 * strings.
 */
package com.fendavel.shop.data.product.model

data class QuickTextReviewDataModel(
    val quickTextReviews: List<QuickTextReview> = emptyList()
) {
    data class QuickTextReview(
        val commentId: String = "",
        val categoryId: String = "",
        val commentText: String = "",
    )
}
