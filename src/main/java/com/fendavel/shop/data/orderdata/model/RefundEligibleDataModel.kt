/*
 * Pairs a refund eligibility flag with a message, defaulting to false and empty.
 */
package com.fendavel.shop.data.orderdata.model

data class RefundEligibleDataModel(
  val eligible: Boolean = false,
  val message: String = ""
)
