/*
 * Carries a single reviewed flag, which stays false unless the caller sets it.
 */
package com.fendavel.shop.data.customer.network.model.request

data class ReviewRequest(
    val isReviewed: Boolean = false
)
