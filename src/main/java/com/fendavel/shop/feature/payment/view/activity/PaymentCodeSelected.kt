/*
 * Builds the callback for a chosen payment code and channel id. It creates an order from the
 * request carried in the activity's intent, or from a default request when that extra is absent,
 * then runs onDone.
 */
package com.fendavel.shop.feature.payment.view.activity

import com.fendavel.shop.data.orderdata.network.request.CreateOrderRequest

internal fun PaymentCodeSelected(
    activity: ContinuePaymentActivity,
    onDone: () -> Unit,
): (String, Int) -> Unit = { code, paymentChannelId ->
        activity.viewModel.createOrder(
            CreateOrderRequest.withPaymentCode(
                activity.intent.getParcelableExtra<CreateOrderRequest>("ExtraCreateOrderRequest") ?: CreateOrderRequest(),
                code, paymentChannelId),
        )
        onDone()
    }
