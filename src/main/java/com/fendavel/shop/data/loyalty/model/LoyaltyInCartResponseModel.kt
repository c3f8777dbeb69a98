/*
 * Cart loyalty result; error and customerCoin are private and cannot be read from outside this
 * class.
 */
package com.fendavel.shop.data.loyalty.model

import com.fendavel.shop.core.network.response.BaseError

data class LoyaltyInCartResponseModel(
    val entries: List<ProductModel> = emptyList(),
    val recommendation: List<ProductModel> = emptyList(),
    val tickerMessage: String = "",
    val titleMessage: String = "",
    private val error: BaseError? = null,
    private val customerCoin: Int = 0
)
