/*
 * Holds the message returned after a review is submitted; it is nullable.
 */
package com.fendavel.shop.data.orderdata.network.response

data class SuccessSubmitReviewDataModel(
    val message: String? = null
)
