/*
 * Models one page of coin history: transaction rows, an error block and pagination counters, all
 * defaulting to empty or zero so an absent section still yields an object.
 */
package com.fendavel.shop.data.loyalty.network.model.response

import com.google.gson.annotations.SerializedName

data class CoinHistoryResponse(
    val data: List<CoinHistoryData> = emptyList(),
    val error: Error = Error(),
    val pagination: Pagination = Pagination()
) {
    data class CoinHistoryData(
        val coin: String = "",
        val dateTime: String = "",
        val description: String = "",
        @SerializedName("imageUrl")
        val imageUrl: String = "",
        val title: String = "",
        val totalCoin: Int = 0,
        val typeTrx: String = ""
    )
    data class Error(
        val code: Int = 0,
        val message: String = "",
        val status: Boolean = false
    )
    data class Pagination(
        val pageIndex: Int = 0,
        val pageSize: Int = 0,
        val totalElements: Int = 0,
        val totalPages: Int = 0
    )
}
