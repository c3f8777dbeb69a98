/*
 * Lists the refund states, each paired with the lowercase string kept in status.
 */
package com.fendavel.shop.data.orderdata.model

enum class RefundStatus(val status: String) {
    CANCELED("cancelled"),
    PENDING("pending"),
    DISBURSED("disbursed"),
    CONVERTED("converted"),
    PROCESSED("processed"),
    COMPLETED("completed")
}
