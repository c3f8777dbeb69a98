/*
 * Pairs each integer fee with its Fmt string counterpart; all fields default to null.
 */
package com.fendavel.shop.data.orderdata.network.response

data class PlatformFeeData(
    val paymentFee: Int? = null,
    val paymentFeeFmt: String? = null,
    val packagingFee: Int? = null,
    val packagingFeeFmt: String? = null,
    val platformFeeTotal: Int? = null,
    val platformFeeTotalFmt: String? = null
)
