/*
 * Charge status snapshot with error text and countdown start and duration, all defaulting to empty
 * or zero.
 */
package com.fendavel.shop.data.payment.model

data class PaymentChargeStatusDataModel(
  val chargeStatus: String = "",
  val errorMessage: String = "",
  val countdownStartAt: Long = 0,
  val countdownDuration: Int = 0
)
