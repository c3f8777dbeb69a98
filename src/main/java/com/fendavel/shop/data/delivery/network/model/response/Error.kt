/*
 * Error fields are nullable but default to zero, an empty message and false rather than null.
 */
package com.fendavel.shop.data.delivery.network.model.response

data class Error(
	val code: Int? = 0,
	val message: String? = "",
	val status: Boolean? = false
)
