/*
 * Mutable voucher record that keeps the benefit both as text and as a separate nullable Int.
 */
package com.fendavel.shop.data.orderdata.network.response

data class OrderVoucher(
    var promoType: String? = null,
    var promoCode: String? = null,
    var benefit: String? = null,
    var benefitInt: Int? = null,
    var voucherId: Int? = null,
    var description: String? = null
)
