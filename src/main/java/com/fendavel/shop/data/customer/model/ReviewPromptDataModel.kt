/*
 * Holds a single flag for showing a review prompt. The no-arg constructor sets it to false.
 */
package com.fendavel.shop.data.customer.model

data class ReviewPromptDataModel(
    val showReview: Boolean
) {
    constructor() : this(false)
}
