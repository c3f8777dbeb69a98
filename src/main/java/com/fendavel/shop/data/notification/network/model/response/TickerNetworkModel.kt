package com.fendavel.shop.data.notification.network.model.response

import app.annotation.FieldAlias

/**
 * Every property defaults to null, so a no-argument instance holds no ticker data. Unlike
 * TickerItem, there is no image URL field.
 */
data class TickerNetworkModel(
    @FieldAlias("ticker_id")
    val tickerId: Int? = null,
    @FieldAlias("ticker_title")
    val tickerTitle: String? = null,
    @FieldAlias("ticker_content")
    val tickerContent: String? = null,
    @FieldAlias("ticker_type")
    val tickerType: String? = null,
    @FieldAlias("ticker_name_link")
    val tickerNameLink: String? = null,
    @FieldAlias("ticker_url_link")
    val tickerUrlLink: String? = null
)
