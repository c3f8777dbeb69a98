/*
 * Holds the payment, packaging and total platform fees, each as an Int paired with its Fmt string.
 */
package com.fendavel.shop.data.orderdata.model

data class PlatformFee(
    val paymentFee: Int = 0,
    val paymentFeeFmt: String = "",
    val packagingFee: Int = 0,
    val packagingFeeFmt: String = "",
    val platformFeeTotal: Int = 0,
    val platformFeeTotalFmt: String = ""
)
