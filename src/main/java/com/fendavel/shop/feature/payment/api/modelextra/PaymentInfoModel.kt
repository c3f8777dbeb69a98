/*
 * Parcelable payment details whose defaults give an empty title, zero amount, hidden amount and
 * Undefined type.
 */
package com.fendavel.shop.feature.payment.api.modelextra

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentInfoModel(
    val activationTitle: String = "",
    val totalAmount: Double = 0.0,
    val isShowAmount: Boolean = false,
    val paymentType: PaymentType = PaymentType.Undefined
) : Parcelable
