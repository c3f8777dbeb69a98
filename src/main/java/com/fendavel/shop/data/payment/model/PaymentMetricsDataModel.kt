/*
 * Wraps a single metrics message string, defaulting to empty.
 */
package com.fendavel.shop.data.payment.model

data class PaymentMetricsDataModel(
    val message: String = "",
)
