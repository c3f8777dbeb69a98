/*
 * Flat non-null model that holds the fields of either a ticker or an order widget in one shape.
 */
package com.fendavel.shop.data.notification.model

data class TickerAndOrderWidgetModel (
    val tickerIdOrOrderId: Int = 0,
    val tickerUrlLink: String = "",
    val tickerContent: String = "",
    val tickerUrlImage: String = "",
    val tickerTitle: String = "",
    val tickerType: String = "",
    val tickerNameLink: String = "",
    val tickerOrOrderWidget: String = "",
    private val customerId: Int = 0,
    val status: String = "",
    private val titleStatus: String = "",
    private val isDismissed: Boolean = false,
    private val descriptionStatus: String = "",
    private val isSpecial: Boolean = false
)
