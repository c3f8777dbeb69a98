/*
 * Link state of a payment option plus its balance; defaults to unlinked with zero balance.
 */
package com.fendavel.shop.data.payment.model

data class LinkedPaymentData(
    val linkedType: String = LinkedType.UNLINKED,
    val balance: Long = 0
)
