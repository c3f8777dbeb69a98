/*
 * Groups a top-up calculation's payment, items and cost, each defaulting to an empty value.
 */
package com.fendavel.shop.data.orderdata.model

data class TopUpOrderCalculateModel(
    val payment: TopUpOrderCalculatePaymentModel = TopUpOrderCalculatePaymentModel(),

    val items: List<TopUpOrderCalculateItemModel> = listOf(),

    val cost: TopUpOrderCalculateCostModel = TopUpOrderCalculateCostModel()
)
