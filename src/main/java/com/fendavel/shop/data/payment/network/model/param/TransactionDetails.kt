/*
 * Pairs a mutable integer amount, defaulting to zero, with a required order ID.
 */
package com.fendavel.shop.data.payment.network.model.param

data class TransactionDetails(
    /**
     * The order amount.
     */
    var grossAmount: Int = 0,

    var orderId: String
)
