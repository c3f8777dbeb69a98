/*
 * Builds the tipping payment option list by merging the option list with the OVO, GoPay, ShopeePay
 * and Astro balances. Each source is a flow whose builder hands its collector to a use case
 * helper. combine joins the five flows, and every merged value replaces the order tip state.
 */
package order.tipping

import app.order.tipping.astroBalanceResultSuspend
import app.order.tipping.goPayBalanceResultSuspend
import app.order.tipping.ovoBalanceResultSuspend
import app.order.tipping.shopeePayBalanceResultSuspend
import app.order.tipping.tippingOptionsMerge
import app.order.tipping.tippingPaymentOptionsSuspend
import com.fendavel.shop.feature.order.presentation.tipping.TippingViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

/**
 * Fetches payment options for tipping.
 */
suspend fun TippingViewModel.fetchPaymentOptions() {
    // combine emits nothing until all five flows have emitted at least once. After that, a new
    // value from any flow is merged with the latest values of the others. collect suspends until
    // every flow completes. An exception in any flow cancels the rest and propagates out of this
    // function.
    combine(
        flow = flow { tippingPaymentOptionsUseCase.tippingPaymentOptionsSuspend(this) },
        flow2 = flow { tippingPaymentOptionsUseCase.ovoBalanceResultSuspend(this) },
        flow3 = flow { tippingPaymentOptionsUseCase.goPayBalanceResultSuspend(this) },
        flow4 = flow { tippingPaymentOptionsUseCase.shopeePayBalanceResultSuspend(this) },
        flow5 = flow { tippingPaymentOptionsUseCase.astroBalanceResultSuspend(this) },
        transform = { options, ovoBalance, goPayBalance, shopeePayBalance, astroBalance ->
            tippingOptionsMerge(
                it = options,
                ovoBalance = ovoBalance,
                goPayBalance = goPayBalance,
                shopeePayBalance = shopeePayBalance,
                astroBalance = astroBalance
            )
        }
    ).collect { paymentOptions ->
        _orderTipState.value = paymentOptions
    }
}
