/*
 * Holds the result of a voucher redemption: the coin balance, coins spent and ids on success, and
 * error details on failure.
 */
package com.fendavel.shop.data.loyalty.network.model.response

data class RedeemVoucherResponse(
    val data: Data = Data(),
    val error: Error = Error()
) {
    /**
     * Ids default to -1 and coin counts to 0.
     */
    data class Data(
        val currentCoin: Int = 0,
        val customerId: Int = -1,
        val redeemCoin: Int = 0,
        val successMessage: String = "",
        val voucherId: Int = -1
    )

    data class Error(
        val code: Int = 0,
        val message: String = "",
        val status: Boolean = false
    )
}
