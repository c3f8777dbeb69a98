/*
 * Flattens the nullable data block of a charge status response into the model, so when data is
 * null every field falls back to its empty or zero default.
 */
package com.fendavel.shop.data.payment.model

import com.fendavel.shop.data.payment.network.model.response.PaymentChargeStatusResponse

fun PaymentChargeStatusResponse.toPaymentChargeStatusDataModel(): PaymentChargeStatusDataModel {
  val paymentStatus = this.data?.chargeStatus.orEmpty()
  val errorMessage = this.data?.errorMessage.orEmpty()
  val countDownStartAt = data?.countdownStartAt ?: 0L
  val countdownDuration = data?.countdownDuration ?: 0
  // Named arguments keep the out-of-order values matched to the right fields.
  return PaymentChargeStatusDataModel(
    countdownDuration = countdownDuration, countdownStartAt = countDownStartAt, chargeStatus = paymentStatus, errorMessage = errorMessage
  )
}
