package com.fendavel.shop.feature.payment.view.activity

import com.fendavel.shop.data.orderdata.network.request.CreateOrderRequest
import common.toPaymentChannelId

/**
 * Builds the order from the intent's request, or a default request when the extra is absent, adds
 * the chosen code, and then calls onDone.
 */
internal fun PaymentCodeSelected(
    activity: ContinuePaymentActivity,
    onDone: () -> Unit,
): (String, Int) -> Unit = { code, paymentChannelId ->
        activity.viewModel.createOrder(
            (activity.intent.getParcelableExtra<CreateOrderRequest>("ExtraCreateOrderRequest") ?: CreateOrderRequest())
                .withPaymentCode(code, paymentChannelId.toPaymentChannelId()),
        )
        onDone()
    }
