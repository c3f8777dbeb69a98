/*
 * Holds one saved card's details as returned by the server. Every field is mutable and nullable
 * with a null default, so an instance can be built empty and any field not supplied stays null.
 */
package com.fendavel.shop.data.payment.network.model.response

data class DetailCardResponse(
    var bank: String? = null,
    var cardImageUrl: String? = null,
    var cardKey: String? = null,
    var cardNumber: String? = null,
    var defaultCard: Boolean? = null,
    var midtransToken: String? = null,
    var paymentChannelId: Int? = null,
    var paymentGateway: String? = null,
    var token: String? = null,
    var type: String? = null,
    var validityPeriod: String? = null,
    var xenditToken: String? = null,
    var midtransSkipThreeDsToken: String? = null,
)
