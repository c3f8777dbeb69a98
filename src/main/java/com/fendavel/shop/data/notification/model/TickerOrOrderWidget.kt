/*
 * Names the two kinds of item: a ticker or an order widget.
 */
package com.fendavel.shop.data.notification.model

enum class TickerOrOrderWidget {
    Ticker, OrderWidget
}
