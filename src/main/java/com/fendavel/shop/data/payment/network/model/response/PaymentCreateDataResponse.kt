/*
 * Models the payment record returned after creating a payment. It holds ids, status, amount,
 * method, the pg_source fields and a nested additional_params object, with Gson binding each
 * snake_case key. Every field is nullable and null by default.
 */
package com.fendavel.shop.data.payment.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * toPaymentCreateDataModel turns each null here into an empty string or an orZero result.
 */
data class PaymentCreateDataResponse(
    @SerializedName("created_by")
    val createdBy: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("order_id")
    val orderId: Int? = null,
    @SerializedName("payment_code")
    val paymentCode: String? = null,
    @SerializedName("amount")
    val amount: Int? = null,
    @SerializedName("payment_method")
    val paymentMethod: String? = null,
    @SerializedName("order_type")
    val orderType: String? = null,
    @SerializedName("pg_source")
    val pgSource: String? = null,
    @SerializedName("pg_source_id")
    val pgSourceId: String? = null,
    @SerializedName("additional_params")
    val additionalParams: PaymentCreateAdditionalParamsResponse? = null,
)
