/*
 * Draws the top-up payment summary for the selected product. It takes the calculated order from
 * the balance state, or an empty model otherwise, stores its cost in costState, formats the final
 * total, and passes a link effect and a remembered mapper to PaymentSummary along with the loading
 * flag.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.balance.CheckoutSection
import app.balance.PaymentSummary
import contract.AstroBalanceCalculateOrderState
import app.state2.BalanceState
import com.fendavel.shop.data.orderdata.model.TopUpOrderCalculateCostModel
import com.fendavel.shop.data.orderdata.model.TopUpOrderCalculateModel
import com.fendavel.shop.data.product.model.ProductDataModel
import currency.formatCurrency

class TopUpCalculateContent(
    private val balanceState: State<AstroBalanceCalculateOrderState>,
    private val dialogState: MutableState<CheckoutSection>,
    private val productState: State<ProductDataModel>,
    private val costState: MutableState<TopUpOrderCalculateCostModel>,
    private val activity: AstroBalanceActivity,
    private val orderState: State<BalanceState>
) {
    @Composable
    operator fun invoke() {
        val product = productState.value
        // A productId of 0 renders nothing and leaves costState untouched.
        if (product.productId != 0) {
            // Any state other than Success, including Loading, falls back to an empty
            // TopUpOrderCalculateModel, so its default cost is shown.
            val calculateData = when (val cState = balanceState.value) {
                is AstroBalanceCalculateOrderState.Success -> cState.data
                else -> TopUpOrderCalculateModel()
            }
            // This write happens on every recomposition, so costState always mirrors the cost
            // currently shown, including the default one.
            costState.value = calculateData.cost
            val isLoading = balanceState.value is AstroBalanceCalculateOrderState.Loading
            val total = formatCurrency(calculateData.cost.totalFinalPay)
            // The effect is rebuilt on each composition so it carries the latest calculateData.
            val linkEffect = AstroBalanceEffect(
                activity = activity,
                model = calculateData,
                dialogState = dialogState,
                orderState = orderState,
                productState = productState
            )
            // Keys are the state holders, not their values, so the mapper is reused across value
            // changes and rebuilt only if a holder object changes.
            val mapperFactory = remember(balanceState, dialogState, productState) {
                astroBalanceMapper(dialogState, balanceState, productState)
            }
            PaymentSummary(
                total = total,
                isLoading = isLoading,
                linkEffect = linkEffect,
                mapperFactory = mapperFactory
            )
        }
    }
}
