/*
 * Closed set of parcelable payment types, used by PaymentInfoModel with Undefined as its default.
 */
package com.fendavel.shop.feature.payment.api.modelextra

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PaymentType : Parcelable {

    @Parcelize
    object GoPay : PaymentType()

    @Parcelize
    object Ovo : PaymentType()

    @Parcelize
    object Undefined : PaymentType()

    @Parcelize
    object ShopeePay : PaymentType()
}
