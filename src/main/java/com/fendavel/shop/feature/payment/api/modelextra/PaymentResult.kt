/*
 * Parcelable payment outcome, failed or succeeded. Each subclass passes its channel to the base,
 * so type reads it whatever the outcome.
 */
package com.fendavel.shop.feature.payment.api.modelextra

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PaymentResult(val type: PaymentChannelType) : Parcelable {
    @Parcelize
    data class PaymentFailed(val channelType: PaymentChannelType) :
        PaymentResult(channelType)

    @Parcelize
    data class PaymentSuccess(val channelType: PaymentChannelType) :
        PaymentResult(channelType)
}
