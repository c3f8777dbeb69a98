/*
 * External payment id and status, defaulting to 0 and an empty string.
 */
package com.fendavel.shop.data.payment.model

data class PaymentExternalDataModel (
  val paymentExternalId: Int = 0,
  val status: String = "",
)
