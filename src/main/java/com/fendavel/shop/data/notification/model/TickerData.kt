/*
 * Internal wrapper holding a list of tickers, empty by default.
 */
package com.fendavel.shop.data.notification.model

internal data class TickerData (
    val data: List<TickerDataModel> = listOf()
)
