/*
 * Holds a card's number, image, key, bank, gateway and tokens; every string field is required,
 * while only the default flag and the channel id have defaults, false and zero.
 */
package com.fendavel.shop.data.payment.network.model.response

data class CreateCardResponse(
    val bank: String,
    val cardImageUrl: String,
    val cardKey: String,
    val cardNumber: String,
    val defaultCard: Boolean = false,
    val midtransToken: String,
    val paymentChannelId: Int = 0,
    val token: String,
    val type: String,
    val validityPeriod: String,
    val xenditToken: String,
    val paymentGateway: String
)
