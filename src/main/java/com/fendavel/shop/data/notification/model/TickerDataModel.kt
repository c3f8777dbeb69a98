/*
 * Ticker record with every field nullable and null by default, so absent values stay null.
 */
package com.fendavel.shop.data.notification.model

data class TickerDataModel (
    val tickerId : Int? = null,
    val tickerTitle : String? = null,
    val tickerContent : String? = null,
    val tickerType : String? = null,
    val tickerNameLink : String? = null,
    val tickerUrlLink : String? = null
)
