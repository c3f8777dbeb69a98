/*
 * Holds the three-DS and PIN flags; in a Kotlin constructor call, an omitted PIN flag copies
 * isThreeDs.
 */
package com.fendavel.shop.data.payment.network.model.response

import com.google.gson.annotations.SerializedName

data class PaymentRuleDataResponse(
    @SerializedName("is_three_ds")
    val isThreeDs: Boolean?= false,
    @SerializedName("is_use_pin")
    val isUsePin: Boolean?= isThreeDs,
)
