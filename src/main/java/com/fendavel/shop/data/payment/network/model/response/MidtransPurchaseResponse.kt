/*
 * Holds a Midtrans purchase reply. Only onUs has a default (false), so constructing one directly
 * requires every other field. All fields are non-null and mutable.
 */
package com.fendavel.shop.data.payment.network.model.response

data class MidtransPurchaseResponse (
    var bank: String,
    var cardType: String,
    var currency: String,
    var fraudStatus: String,
    var grossAmount: String,
    var maskedCard: String,
    var merchantId: String,
    var onUs: Boolean = false,
    var orderId: String,
    var paymentType: String,
    var redirectUrl: String,
    var statusCode: String,
    var statusMessage: String,
    var threeDsVersion: String,
    var transactionId: String,
    var transactionStatus: String,
    var transactionTime: String,

)
