/*
 * Plain voucher record; every field has a non-null default, so omitted constructor arguments
 * become zero or an empty string.
 */
package com.fendavel.shop.data.product.model

data class VoucherDataModel(
    val voucherId: Int = 0,
    val voucherCode: String = "",
    val voucherDiscountPercentage: Int = 0,
    val voucherAmount: Int = 0,
    val imageUrl: String = "",
    val voucherMinimum: Int = 0,
    val voucherTitle: String = "",
    val voucherShortTitle: String = "",
    val voucherMinimumFmt: String = ""
)
