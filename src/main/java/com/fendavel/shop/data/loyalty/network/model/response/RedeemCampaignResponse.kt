/*
 * Holds the result of a campaign redemption, with the outcome in data and any failure details in
 * error.
 */
package com.fendavel.shop.data.loyalty.network.model.response

/**
 * Each part is non-null because of its default, and pagination defaults to a bare Any.
 */
data class RedeemCampaignResponse(
    val data: Data = Data(),
    val error: Error = Error(),
    val pagination: Any = Any()
){
    data class Data(
        val message: String = "",
        val success: Boolean = false
    )
    data class Error(
        val code: Int = 0,
        val message: String = "",
        val status: Boolean = false
    )
}
