/*
 * Chooses the body of the payment result screen from the order detail state and the result model.
 * Real content appears only for a SuccessState with a model present: paymentResult 1 gives the
 * success view, which also receives the view model and the current product state, and any other
 * value gives the failure view. Every other case shows the loading placeholder, so a null model
 * keeps the screen loading even after the order detail arrives.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import app.payment.ui.LoadingPlaceholder
import app.payment.ui.PaymentResultFailed
import app.payment.ui.PaymentResultSuccess
import app.state2.BalanceState
import app.state2.OrderDetailState
import com.fendavel.shop.feature.payment.model.PaymentResultContentModel

internal class PaymentResultOrderDetailLambda(
    private val model: PaymentResultContentModel?,
    private val activity: PaymentResultActivity,
    private val orderState: State<OrderDetailState>,
    private val productState: State<BalanceState>
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues): Unit {
        when (val order = orderState.value) {
            is OrderDetailState.SuccessState -> {
                if (model != null) {
                    // For example, paymentResult 0 or 2 both take the failure branch.
                    if (model.paymentResult == 1) {
                        PaymentResultSuccess(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(paddingValues),
                            model = model,
                            orderDetail = order.orderDetailDataModel,
                            viewModel = activity.viewModel,
                            state = productState.value
                        )
                    } else {
                        // Only the scaffold padding is applied here, without fillMaxSize.
                        PaymentResultFailed(
                            modifier = Modifier.padding(paddingValues),
                            model = model,
                            orderDetail = order.orderDetailDataModel
                        )
                    }
                } else {
                    LoadingPlaceholder()
                }
            }

            else -> {
                LoadingPlaceholder()
            }
        }
    }
}
