/*
 * Pairs an integer order id with a MidtransPostMessageModel payload; both are required.
 */
package com.fendavel.shop.data.payment.network.model.param

import com.fendavel.shop.data.payment.model.MidtransPostMessageModel

data class PaymentDecisionParam(
    private val orderId: Int,
    private val data: MidtransPostMessageModel
)
