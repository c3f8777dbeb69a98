/*
 * Models a coin balance response: a CoinData payload and an optional BaseError, each defaulting to
 * a fresh instance.
 */
package com.fendavel.shop.data.loyalty.network.model.response

import com.fendavel.shop.core.network.response.BaseError

data class CustomerCoinResponse(
    val data: CoinData = CoinData(),
    val error: BaseError? = BaseError(),
) {
    data class CoinData(
        val coin: Int = 0,
        val coinFmt: String = "",
        val expiryInfo: String? = null,
        val isExpire: Boolean = false,
    )
}
