/*
 * Holds one voucher validation result parsed by Gson, where each @SerializedName maps a snake_case
 * JSON key onto a camelCase property, such as is_valid to isValid.
 */
package com.fendavel.shop.data.promo.network.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key missing from the JSON keeps its default, and
 * validProductIds starts as an empty list; an explicit JSON null still yields null.
 */
data class Voucher(
    @SerializedName("benefit_value")
    val benefitValue: Int? = null,
    @SerializedName("discount_type")
    val discountType: String? = null,
    @SerializedName("discount_value")
    val discountValue: Int? = null,
    @SerializedName("error_reason")
    val errorReason: String? = null,
    @SerializedName("is_valid")
    val isValid: Boolean? = null,
    @SerializedName("quota_left")
    val quotaLeft: Int? = null,
    @SerializedName("tnc_message")
    val tncMessage: String? = null,
    @SerializedName("valid_product_ids")
    val validProductIds: List<Int>? = listOf(),
    @SerializedName("validation_message")
    val validationMessage: String? = null,
    @SerializedName("voucher_code")
    val voucherCode: String? = null,
    @SerializedName("voucher_score")
    val voucherScore: Int? = null,
)
