/*
 * Holds a nullable eligibility flag and error message, both defaulting to null.
 */
package com.fendavel.shop.data.cart.network.response

data class VoucherEligibleResponse(
    val eligibility: Boolean? = null,
    val errorMessage: String? = null
)
