/*
 * Identifiers and status of one child payment, all defaulting to empty strings.
 */
package com.fendavel.shop.data.payment.model

data class PaymentChildDataModel (
  val id: String = "",
  val status: String = "",
  val paymentChannelCode: String = "",
  val paymentPgSource: String = ""
)
