package com.fendavel.shop.data.payment.network.model.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * When isUsePin is not passed, it copies isThreeDs, so isThreeDs=true alone gives isUsePin=true.
 */
data class PaymentRuleDataResponse(
    @b_2("is_three_ds")
    val isThreeDs: Boolean?= false,
    @b_2("is_use_pin")
    val isUsePin: Boolean?= isThreeDs,
)
