/*
 * Wraps a single TopUpOrderDataModel, defaulting to an empty one when none is given.
 */
package com.fendavel.shop.data.orderdata.model

data class TopUpOrderModel(
    val order: TopUpOrderDataModel = TopUpOrderDataModel()
)
