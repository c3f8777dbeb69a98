/*
 * Bundles card details, three tokens and a default-card flag; every field must be supplied, and
 * all are non-null except midtransSkipThreeDsAuthentication.
 */
package com.fendavel.shop.data.payment.network.model.param

data class AddCardParam(
    private val bank: String,
    private val cardNumber: String,
    private val type: String,
    private val validityPeriod: String,
    private val cvv: String,
    private val token: String,
    private val xenditToken: String,
    private val midtransToken: String,
    private val midtransSkipThreeDsAuthentication: String?,
    private val defaultCard: Boolean
)
