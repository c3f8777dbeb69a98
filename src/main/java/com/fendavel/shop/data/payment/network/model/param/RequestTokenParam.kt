/*
 * Bundles card number, CVV, expiry month and expiry year as strings, each with a default.
 */
package com.fendavel.shop.data.payment.network.model.param

data class RequestTokenParam(

    val cardNumber: String = "",
    val cardCVV: String = "",
    val cardExpMonth: String = "",
    val cardExpYear: String = ""

)
