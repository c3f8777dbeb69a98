/*
 * Lists the order states, each paired with the display text held in status.
 */
package com.fendavel.shop.data.orderdata.model

enum class OrderStatus(val status: String) {
    IN_REVIEW("In Review"),
    UPCOMING_ORDER("Upcoming Order"),
    NEW_ORDER("New Order"),
    PICKING("Picking"),
    PACKING("Packing"),
    WAITING_PAYMENT("Waiting Payment"),
    WAITING_DRIVER("Waiting Driver"),
    PAYMENT_VERIFIED("Payment Verified"),
    ON_PROCESS("On Process"),
    ON_DELIVERY("On Delivery"),
    /**
     * This constant's text is "Delay Ongoing Order", which differs from its name, so a lookup by
     * status must match that full text.
     */
    ON_GOING_ORDER("Delay Ongoing Order"),
    ARRIVED("Arrived"),
    COMPLETED("Completed"),
    CANCELLED("Cancelled"),
    PAYMENT_EXPIRED("Payment Expired"),
    READY_FOR_DELIVERY("Ready for Delivery")
}
