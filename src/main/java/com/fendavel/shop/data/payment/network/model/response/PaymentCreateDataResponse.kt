package com.fendavel.shop.data.payment.network.model.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields default to null. id and orderId are Ints while pgSourceId is a String.
 * additionalParams may also be null.
 */
data class PaymentCreateDataResponse(
    @b_2("created_by")
    val createdBy: String? = null,
    @b_2("id")
    val id: Int? = null,
    @b_2("status")
    val status: String? = null,
    @b_2("order_id")
    val orderId: Int? = null,
    @b_2("payment_code")
    val paymentCode: String? = null,
    @b_2("amount")
    val amount: Int? = null,
    @b_2("payment_method")
    val paymentMethod: String? = null,
    @b_2("order_type")
    val orderType: String? = null,
    @b_2("pg_source")
    val pgSource: String? = null,
    @b_2("pg_source_id")
    val pgSourceId: String? = null,
    @b_2("additional_params")
    val additionalParams: PaymentCreateAdditionalParamsResponse? = null,
)
