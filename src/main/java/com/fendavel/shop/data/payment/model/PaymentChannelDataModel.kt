/*
 * Carries one payment channel's display, amount and discount details as a Parcelable value.
 */
package com.fendavel.shop.data.payment.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcelable code from constructor properties; only key and code are
 * non-null, defaulting to empty.
 */
@Parcelize
data class PaymentChannelDataModel(
    val paymentChannelKey: String = "",
    val paymentChannelMinimumAmount: String? = null,
    val paymentChannelSubName: String? = null,
    val paymentChannelId: Int? = null,
    val paymentChannelImageUrl: String? = null,
    val paymentChannelCode: String = "",
    val paymentChannelDiscountAmount: Int? = null,
    val paymentChannelName: String? = null,
    val paymentChannelActiveStatus: Boolean? = null,
    val paymentType: String? = null,
) : Parcelable
