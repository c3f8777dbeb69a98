/*
 * Parses the create-payment reply, where payment details sit two levels down under data and then
 * payment, beside an optional error. The extension below flattens this into a
 * PaymentCreateDataModel with no null fields. It reaches every field through safe calls, so a
 * missing level falls back to defaults.
 */
package com.fendavel.shop.data.payment.network.model.response

import com.fendavel.shop.core.baseclass.model.ErrorResponseModel
import com.google.gson.annotations.SerializedName
import com.fendavel.shop.data.payment.model.PaymentCreateAdditionalParamsDataModel
import com.fendavel.shop.data.payment.model.PaymentCreateDataModel
import util.orZero

data class PaymentCreateResponse(
    @SerializedName("data")
    val paymentCreateData: PaymentCreatePaymentResponse? = null,
    @SerializedName("error")
    val error: ErrorResponseModel? = null,
)

/**
 * Even a reply with no data or payment block yields a model, with empty strings and orZero
 * numbers, and error is never read here.
 */
fun PaymentCreateResponse.toPaymentCreateDataModel(): PaymentCreateDataModel {
    /**
     * additionalParams is always built, so callers get an object whose checkoutUrl is empty when
     * no URL arrived.
     */
    return PaymentCreateDataModel(
        createdBy = paymentCreateData?.paymentData?.createdBy.orEmpty(),
        id = paymentCreateData?.paymentData?.id.orZero(),
        status = paymentCreateData?.paymentData?.status.orEmpty(),
        orderId = paymentCreateData?.paymentData?.orderId.orZero(),
        paymentCode = paymentCreateData?.paymentData?.paymentCode.orEmpty(),
        amount = paymentCreateData?.paymentData?.amount.orZero(),
        paymentMethod = paymentCreateData?.paymentData?.paymentMethod.orEmpty(),
        orderType = paymentCreateData?.paymentData?.orderType.orEmpty(),
        pgSource = paymentCreateData?.paymentData?.pgSource.orEmpty(),
        pgSourceId = paymentCreateData?.paymentData?.pgSourceId.orEmpty(),
        additionalParams = PaymentCreateAdditionalParamsDataModel(
            checkoutUrl = paymentCreateData?.paymentData?.additionalParams?.checkoutUrl.orEmpty()
        )
    )
}
