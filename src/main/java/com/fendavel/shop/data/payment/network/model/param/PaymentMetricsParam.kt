package com.fendavel.shop.data.payment.network.model.param

import app.annotation.FieldAlias

/**
 * log is typed Any?, so any value can be attached; defaults to null.
 */
data class PaymentMetricsParam(
    @field:FieldAlias("metricsTag")
    val metricsTag: PaymentMetricsTagParam? = null,
    @field:FieldAlias("log")
    private val log: Any? = null
)
