/*
 * Decides how to continue once the payment types are known. With exactly one type, the order is
 * created straight from the intent's request, or from a default request when that extra is absent.
 * Otherwise, a dismissable overlay lets the user choose.
 */
package com.fendavel.shop.feature.payment.view.activity

import app.overlay.showOverlay
import app.payment.model.PaymentTypeUiItem
import com.fendavel.shop.R
import com.fendavel.shop.data.orderdata.network.request.CreateOrderRequest

internal fun PaymentTypeSelectionHandler(
    activity: ContinuePaymentActivity,
    amount: Double,
): (List<PaymentTypeUiItem>) -> Unit = { balanceList ->
        if (balanceList.size == 1) {
            activity.viewModel.createOrder(
                activity.intent.getParcelableExtra<CreateOrderRequest>("ExtraCreateOrderRequest") ?: CreateOrderRequest(),
            )
        } else {
            activity.showOverlay(
                activity.getString(R.string.title_continue_payment_type_confirmation),
                dismissable = true,
            ) {
                // The lambda that showOverlay supplies is passed as quit, so it runs after a
                // chosen code has created the order.
                PaymentTypeChooser(
                    paymentItems = balanceList,
                    finalPrice = amount,
                    activity = activity,
                    quit = it,
                )
            }
        }
    }
