/*
 * Request body carrying one optional promo code, null by default.
 */
package com.fendavel.shop.data.cart.network.param

import com.google.gson.annotations.SerializedName

data class VoucherValidateParam(
    @SerializedName("promo_code") private val promoCode: String? = null
)
