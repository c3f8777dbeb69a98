/*
 * Lays out the balance top-up screen as a Scaffold: the bottom bar shows the cost calculation, the
 * snackbar host renders messages for the payment state, and the body shows the main balance
 * content. Each part receives the caller's State objects, so all of them read the same values and
 * recompose when those values change. balanceState is mutable and passed to both the bottom bar
 * and the body, so a change of checkout section made by one is seen by the other.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.balance.CheckoutSection
import app.state2.BalanceState
import app.state2.BalanceCreateOrderState
import app.state2.BalanceHistoryState
import app.state2.CalculateOrderState
import app.state2.ProductListState
import com.fendavel.shop.data.orderdata.model.TopUpOrderCalculateCostModel
import com.fendavel.shop.data.product.model.ProductDataModel

class AstroBalanceContentLambda(
    private val scaffoldState: ScaffoldState,
    private val orderState: State<CalculateOrderState>,
    private val balanceState: MutableState<CheckoutSection>,
    private val productState: State<ProductDataModel>,
    private val calculateCostState: MutableState<TopUpOrderCalculateCostModel>,
    private val activity: AstroBalanceActivity,
    private val voucherState: State<BalanceState>,
    private val paymentState: State<BalanceCreateOrderState>,
    private val loadingState: State<Boolean>,
    private val errorState: State<ProductListState>,
    private val channelState: State<BalanceHistoryState>
) {
    @Composable
    operator fun invoke(): Unit {
        // SnackBarHostContent gets the Scaffold's SnackbarHostState through it, together with
        // paymentState.
        Scaffold(
            scaffoldState = scaffoldState,
            bottomBar = {
                TopUpCalculateContent(
                    orderState = orderState,
                    balanceState = balanceState,
                    productState = productState,
                    calculateCostState = calculateCostState,
                    activity = activity,
                    voucherState = voucherState
                )()

            },
            snackbarHost = {
                SnackBarHostContent(paymentState)(it)
            },
        ) {
            // voucherState is passed here as summaryState and to the bottom bar as voucherState,
            // so both read one state.
            AstroBalanceContent(
                activity = activity,
                balanceState = balanceState,
                summaryState = voucherState,
                analyticsSentState = loadingState,
                topupState = errorState,
                paymentMethodState = channelState,
                productState = productState
            )
        }
    }
}
