package com.fendavel.shop.data.payment.network.model.response

import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import com.fendavel.shop.data.payment.model.PaymentOptionV2ItemDataModel
import com.google.gson.annotations.SerializedName

/**
 * Each channel group has its own list, and a group left unset stays null rather than empty.
 */
data class PaymentOptionResponse(
    @SerializedName("payment_channel_Credit_Card")
    val paymentChannelCreditCard: List<PaymentChannelResponse>? = null,
    @SerializedName("payment_channel_Virtual_Account")
    val paymentChannelVirtualAccount: List<PaymentChannelResponse>? = null,
    @SerializedName("payment_channel_EWallet")
    val paymentChannelEWallet: List<PaymentChannelResponse>? = null
)

// Maps each option to its data model; the option's type doubles as the payment type of its channels.
fun PaymentOptionV2Response.toPaymentOptionV2ItemDataModels() = paymentOptions
    ?.map { paymentOptionV2ItemResponse ->
        val type = paymentOptionV2ItemResponse?.type.orEmpty()
        // A null option item still produces a model with empty title and type and no channels, so
        // the output keeps the input's size and order.
        PaymentOptionV2ItemDataModel(
            title = paymentOptionV2ItemResponse?.title.orEmpty(),
            type = type,
            paymentChannel = paymentOptionV2ItemResponse?.paymentChannel
                ?.map { paymentChannels ->
                    with(paymentChannels) {
                        // paymentType comes from the enclosing option's type, not from the
                        // channel. Only the code is forced non-null here, and the other fields
                        // pass through as they are.
                        PaymentChannelDataModel(
                            paymentType = type,
                            paymentChannelMinimumAmount = paymentChannelMinimumAmount,
                            paymentChannelSubName = paymentChannelSubName,
                            paymentChannelId = paymentChannelId,
                            paymentChannelImageUrl = paymentChannelImageUrl,
                            paymentChannelCode = paymentChannelCode.orEmpty(),
                            paymentChannelDiscountAmount = paymentChannelDiscountAmount,
                            paymentChannelName = paymentChannelName,
                            paymentChannelActiveStatus = paymentChannelActiveStatus
                        )
                    }
                } ?: emptyList()
        )
    }.orEmpty()
