/*
 * Reacts to the top-up order state: once the order has succeeded it logs a payment analytics
 * event, opens the balance history screen for the new order and closes the current activity. Every
 * value is read from the State objects at call time, so the call has an effect only after the
 * order state reaches SuccessState; any other state returns with nothing done. The function is
 * suspend, so it has to run from a coroutine.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import checkout.CheckoutResult
import app.payment.ui.BalanceHistoryLauncher
import app.state2.AstroBalanceState
import app.state2.TopUpOrderState
import com.fendavel.shop.data.orderdata.model.TopUpOrderCalculateCostModel
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import com.fendavel.shop.data.product.model.ProductDataModel

suspend fun AstroBalanceNavigationEffect(
    activity: AstroBalanceActivity,
    orderState: State<AstroBalanceState>,
    balanceState: State<TopUpOrderState>,
    productState: State<ProductDataModel>,
    calculateCostState: MutableState<TopUpOrderCalculateCostModel>,
    channelState: MutableState<PaymentChannelDataModel>
) {
    when (val state = balanceState.value) {
        is TopUpOrderState.SuccessState -> {

            // Logging is skipped when the balance summary is not Success, but navigation and
            // finish still happen.
            if (orderState.value is AstroBalanceState.Success) {
                val gtm = (orderState.value as AstroBalanceState.Success).data
                // Null payment type or channel name are logged as empty strings.
                activity.viewModel.astroBalanceAnalyticsRepository.logPayment(
                    totalBalance = gtm.total,
                    refundBalance = gtm.refundBalance,
                    astroBalance = gtm.astroBalance,
                    voucherAmount = productState.value.productPrice,
                    finalPayment = calculateCostState.value.totalFinalPay,
                    voucherDiscountAmt = calculateCostState.value.paymentFee.amount,
                    adminFeeAmount = state.data.paymentFee.amount,
                    paymentType = channelState.value.paymentType ?: "",
                    paymentChannel = channelState.value.paymentChannelName ?: ""
                )
            }

            // The history screen is opened for the id of the order carried by this SuccessState.
            activity.serviceDelegate.value.navigate(
                CheckoutResult::class,
                BalanceHistoryLauncher(
                    context = activity,
                    orderCode = state.data.order.id
                )
            )

            // Finishing after navigate takes this screen off the back stack, so going back from
            // the opened screen does not return to it.
            activity.finish()
        }

        else -> {
            // do nothing
        }
    }
}
