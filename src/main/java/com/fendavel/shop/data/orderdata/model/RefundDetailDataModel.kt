/*
 * Groups a list of refund records under one order id, defaulting to zero and empty.
 */
package com.fendavel.shop.data.orderdata.model

data class RefundDetailDataModel(
  val orderId: Int = 0,
  val refunds: List<RefundDetailItemDataModel> = emptyList()
)
