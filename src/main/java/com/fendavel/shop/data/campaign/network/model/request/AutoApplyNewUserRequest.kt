/*
 * Carries an optional promo code under the JSON key promo_code.
 */
package com.fendavel.shop.data.campaign.network.model.request

import com.google.gson.annotations.SerializedName

data class AutoApplyNewUserRequest (
    @SerializedName("promo_code")
    private val promoCode: String? = null
)
