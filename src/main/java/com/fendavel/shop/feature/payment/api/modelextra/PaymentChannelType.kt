/*
 * Lists the payment channels as a closed set of parcelable singletons. A channel can then be
 * passed between Android components and matched exhaustively in when expressions.
 */
package com.fendavel.shop.feature.payment.api.modelextra

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PaymentChannelType : Parcelable {
    @Parcelize
    object ShopeePay : PaymentChannelType()

    @Parcelize
    object Dana : PaymentChannelType()

    @Parcelize
    object GoPay : PaymentChannelType()

    @Parcelize
    object GoPayLater : PaymentChannelType()

    @Parcelize
    object AstroBalance : PaymentChannelType()

    @Parcelize
    object OVO : PaymentChannelType()

    @Parcelize
    object LinkAja : PaymentChannelType()

    @Parcelize
    object MidTrans : PaymentChannelType()

    @Parcelize
    object Undefined : PaymentChannelType()
}
