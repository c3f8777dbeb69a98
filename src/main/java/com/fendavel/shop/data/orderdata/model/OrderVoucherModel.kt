/*
 * Voucher record; every field defaults to empty text or zero, so a no-argument instance is
 * possible.
 */
package com.fendavel.shop.data.orderdata.model

data class OrderVoucherModel(
    val promoType: String = "",
    val promoCode: String = "",
    val benefit: String = "",
    val benefitInt: Int = 0,
    val voucherId: Int = 0,
    val description: String = "",
)
