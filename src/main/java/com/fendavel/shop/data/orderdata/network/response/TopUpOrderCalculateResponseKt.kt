/*
 * Converts a parsed top-up calculation reply into its model, so callers get non-null nested
 * structures. Nullable numbers pass through orZero and strings through orEmpty, and missing nested
 * objects get fallback models.
 */
@file:JvmName("TopUpOrderCalculateResponseKt")

package com.fendavel.shop.data.orderdata.network.response

import com.fendavel.shop.data.orderdata.model.TopUpOrderCalculateCostModel
import com.fendavel.shop.data.orderdata.model.TopUpOrderCalculateItemModel
import com.fendavel.shop.data.orderdata.model.TopUpOrderCalculateModel
import com.fendavel.shop.data.orderdata.model.TopUpOrderCalculatePaymentFeeModel
import com.fendavel.shop.data.orderdata.model.TopUpOrderCalculatePaymentModel
import util.orZero

fun TopUpOrderCalculateResponse.toModel(): TopUpOrderCalculateModel = TopUpOrderCalculateModel(
    payment = payment?.let {
        // A present payment copies its three fields; an absent one falls back to a model given
        // only channel id 0.
        TopUpOrderCalculatePaymentModel(
            paymentChannelId = it.paymentChannelId.orZero(),
            paymentChannel = it.paymentChannel.orEmpty(),
            paymentCode = it.paymentCode.orEmpty()
        )
    } ?: TopUpOrderCalculatePaymentModel(paymentChannelId = 0),
    items = items?.map {
        // Each item maps one to one and keeps its order; a null list becomes empty.
        TopUpOrderCalculateItemModel(
            productId = it.productId.orZero(),
            orderQuantity = it.orderQuantity.orZero()
        )
    } ?: listOf(),
    cost = cost?.let {
        // The fee model is built even without payment_fee; a missing cost object falls back to
        // totalFinalPay 0.
        TopUpOrderCalculateCostModel(
            totalFinalPay = it.totalFinalPay.orZero(),
            paymentFee = TopUpOrderCalculatePaymentFeeModel(it.paymentFee?.priceFinal.orZero())
        )
    } ?: TopUpOrderCalculateCostModel(totalFinalPay = 0)
)
