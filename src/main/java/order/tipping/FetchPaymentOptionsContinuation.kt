package order.tipping

import com.fendavel.shop.feature.order.presentation.tipping.TippingViewModel
import kotlinx.coroutines.flow.combine

/**
 * Fetches payment options for tipping.
 */
suspend fun TippingViewModel.fetchPaymentOptions() {
    // Nothing is shown until all five sources have emitted once. After that, each new value from
    // any source recomputes the merge. collect suspends for as long as the flows stay open.
    combine(
        flow = tippingPaymentOptionsUseCase(),
        flow2 = tippingPaymentOptionsUseCase.getOvoBalanceProvider(),
        flow3 = tippingPaymentOptionsUseCase.getGoPayBalanceProvider(),
        flow4 = tippingPaymentOptionsUseCase.getShopeePayBalanceProvider(),
        flow5 = tippingPaymentOptionsUseCase.getAstroBalanceProvider(),
        transform = { options, ovoBalance, goPayBalance, shopeePayBalance, astroBalance ->
            mergePaymentOptions(
                moneyCategories = options.data,
                ovoBalance = ovoBalance,
                goPayBalance = goPayBalance,
                shopeePayBalance = shopeePayBalance,
                astroBalance = astroBalance
            )
        }
    ).collect { paymentOptions ->
        orderTipState.value = paymentOptions
    }
}
