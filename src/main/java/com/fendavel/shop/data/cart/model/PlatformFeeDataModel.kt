/*
 * Groups a payment fee and a package fee with a total fee, kept both as a number and as formatted
 * text.
 */
package com.fendavel.shop.data.cart.model

data class PlatformFeeDataModel(
    val paymentFee: PaymentFeeModel = PaymentFeeModel(),
    val packageFee: PackageFeeModel = PackageFeeModel(),
    val totalFee: Int = 0,
    val fmtTotalFee: String = ""
)
