/*
 * Builds a callback that takes a checkout result and asks its payment navigation for a
 * payment-result intent. The intent reports a successful AstroBalance payment for the given order,
 * and the callback starts that screen from the activity.
 */
package com.fendavel.shop.feature.payment.view.activity

import com.fendavel.shop.feature.payment.api.modelextra.PaymentChannelType
import com.fendavel.shop.feature.payment.api.modelextra.PaymentResult
import checkout.CheckoutResult

internal fun StartPaymentFlow(activity: PaymentStatusActivity, orderId: Int): (CheckoutResult) -> Unit = { hub ->
        activity.startActivity(
            hub.paymentNavigation().paymentResultIntent(
                activity = activity,
                orderId = orderId,
                paymentResult = PaymentResult.PaymentSuccess(PaymentChannelType.AstroBalance),
            ),
        )
    }
