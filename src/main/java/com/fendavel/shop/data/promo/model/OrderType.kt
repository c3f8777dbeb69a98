/*
 * Lists the kinds of order, each tied to a private integer id.
 */
package com.fendavel.shop.data.promo.model

enum class OrderType(private val id: Int) {
    UNSET(-1),
    INSTANT(0),
    SUPER(1),
    VENDING(2),
    GRAB_MART(3),
    KITCHEN(4)
}
