/*
 * Lists delivery time limits.
 */
package com.fendavel.shop.data.cart.model

/**
 * Each constant carries its duration as an Int, for example 30 for SLA_THIRTY_MINUTES.
 */
enum class SLAType(val duration: Int) {
    SLA_FIFTEEN_MINUTES(15),
    SLA_THIRTY_MINUTES(30),
    SLA_FOURTY_FIVE_MINUTES(45)
}
