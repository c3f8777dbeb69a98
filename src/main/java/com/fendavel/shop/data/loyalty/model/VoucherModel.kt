/*
 * A smaller immutable voucher value whose id defaults to -1 rather than 0.
 */
package com.fendavel.shop.data.loyalty.model

data class VoucherModel(
    val id: Int = -1,
    val detail: String = "",
    val period: String = "",
    val coinAmount: Int = 0,
    val image: String = "",
    val eligibleRedeemed: Boolean = false
)
