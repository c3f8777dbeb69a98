/*
 * Holds one refund record: integer amounts paired with preformatted string copies, line items,
 * status, type and a disbursement time, all defaulting to zero or empty.
 */
package com.fendavel.shop.data.orderdata.model

data class RefundDetailItemDataModel(
  val disburseAt: Long = 0,
  val itemsRefundAmount: Int = 0,
  val itemsRefundAmountFmt: String = "",
  val message: String = "",
  val notes: String = "",
  val refundLineItems: List<RefundLineItemDataModel> = emptyList(),
  val shippingRefundAmount: Int = 0,
  val shippingRefundAmountFmt: String = "",
  val status: String = "",
  val totalRefund: Int = 0,
  val totalRefundFmt: String = "",
  val type: String = ""
)
