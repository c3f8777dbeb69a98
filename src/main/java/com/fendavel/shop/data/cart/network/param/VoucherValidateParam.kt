package com.fendavel.shop.data.cart.network.param

import com.google.gson.annotations.SerializedName as b_2

/**
 * promoCode defaults to null, so VoucherValidateParam() builds with no code.
 */
data class VoucherValidateParam(
    @b_2("promo_code") private val promoCode: String? = null
)
