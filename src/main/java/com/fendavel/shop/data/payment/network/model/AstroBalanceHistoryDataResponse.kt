/*
 * Groups history entries under one date string; a null detail list contributes no entries.
 */
package com.fendavel.shop.data.payment.network.model

import com.google.gson.annotations.SerializedName

data class AstroBalanceHistoryDataResponse(
    @SerializedName("date") val date: String? = null,
    @SerializedName("history_detail") val historyDetail: List<AstroBalanceHistoryDetailResponse>? = null
)
