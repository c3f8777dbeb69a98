package com.fendavel.shop.data.payment.network.model.param

import app.annotation.FieldAlias

/**
 * Each alias repeats its property name, so renaming a property keeps the alias. Fields default to
 * empty yet accept null.
 */
data class PaymentMetricsTagParam(
    @field:FieldAlias("metricName")
    private val metricName: String? = "",
    @field:FieldAlias("paymentType")
    private val paymentType: String? = "",
    @field:FieldAlias("issuer")
    private val issuer: String? = "",
    @field:FieldAlias("cardNetwork")
    private val cardNetwork: String? = "",
    @field:FieldAlias("appVersion")
    private val appVersion: String? = "",
    @field:FieldAlias("pg")
    private val pg: String? = "",
    @field:FieldAlias("pgSdk")
    private val pgSdk: String? = "",
    @field:FieldAlias("pgApi")
    private val pgApi: String? = ""
)
