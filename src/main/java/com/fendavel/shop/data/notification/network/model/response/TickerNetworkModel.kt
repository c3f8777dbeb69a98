/*
 * Response model for one ticker, where each nullable property reads its snake_case JSON key
 * through @SerializedName and defaults to null, so a key missing from the payload leaves that
 * property null.
 */
package com.fendavel.shop.data.notification.network.model.response

import com.google.gson.annotations.SerializedName

data class TickerNetworkModel(
    @SerializedName("ticker_id")
    val tickerId: Int? = null,
    @SerializedName("ticker_title")
    val tickerTitle: String? = null,
    @SerializedName("ticker_content")
    val tickerContent: String? = null,
    @SerializedName("ticker_type")
    val tickerType: String? = null,
    @SerializedName("ticker_name_link")
    val tickerNameLink: String? = null,
    @SerializedName("ticker_url_link")
    val tickerUrlLink: String? = null
)
