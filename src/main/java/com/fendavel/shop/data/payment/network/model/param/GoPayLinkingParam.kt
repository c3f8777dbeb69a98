/*
 * Carries a phone number and channel code, both optional at construction.
 */
package com.fendavel.shop.data.payment.network.model.param

data class GoPayLinkingParam(
    private val phoneNumber: String = "",
    private val paymentChannelCode: String = ""
)
