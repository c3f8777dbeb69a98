/*
 * Pairs coin cost, voucher code and voucher id; the id defaults to -1.
 */
package com.fendavel.shop.data.loyalty.network.model.request

data class RedeemVoucherRequest(
    val redeemCoin: Int = 0,
    val voucherCode: String = "",
    val voucherId: Int = -1
)
