/*
 * Quick text review comments from a response, with error and pagination defaulting to empty
 * instances rather than null.
 */
package com.fendavel.shop.data.product.network.model.response

import com.fendavel.shop.core.baseclass.model.BasePagination
import com.fendavel.shop.core.baseclass.model.ErrorResponseModel

data class QuickTextReviewResponse(
    val comments: List<QuickTextReviewComment>? = null,
    val error: ErrorResponseModel? = ErrorResponseModel(),
    val pagination: BasePagination? = BasePagination(),
) {
    /**
     * One comment choice, whose ids are strings, unlike the integer ids of the rating models.
     */
    data class QuickTextReviewComment(
        val commentId: String? = null,
        val categoryId: String? = null,
        val commentText: String? = null,
    )
}
