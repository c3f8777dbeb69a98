/*
 * Wraps an optional promo code in a property named promo_code, with no annotation.
 */
package com.fendavel.shop.data.campaign.network.model.request

data class CheckReferralRequest(
    private val promo_code: String? = null,
)
