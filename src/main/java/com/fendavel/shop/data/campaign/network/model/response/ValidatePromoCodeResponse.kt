/*
 * Reports whether a promo code passed through eligibility, false by default, with a public
 * errorMessage and two private reason strings.
 */
package com.fendavel.shop.data.campaign.network.model.response

data class ValidatePromoCodeResponse(
    val eligibility: Boolean = false,
    val errorMessage: String = "",
    private val errorReason: String = "",
    private val validationMessage: String = "",
)
