/*
 * Parcelable voucher label whose nullable fields default to zero or empty; null arises only when
 * passed explicitly.
 */
package com.fendavel.shop.data.product.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VoucherLabelModel(
    val voucherId: Int? = 0,
    val imageUrl: String? = "",
    val voucherTitle: String? = "",
    val voucherMinimumFmt: String? = "",
    val fontColor: String? = ""
): Parcelable
