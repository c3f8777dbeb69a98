/*
 * Loads linked payment accounts through the use case; the four wallet states are overwritten only
 * on success, so a failure keeps their previous values.
 */
package app.cart.presentation

internal suspend fun CartPaymentViewModel.getCartLinkedPayment() {
        val useCaseResult = getCartLinkedPaymentUseCase()
        useCaseResult.onSuccess { data ->
            mutableGoPayState.value = data.goPayData
            mutableOvoState.value = data.ovoData
            mutableShopeePayState.value = data.shopeePayData
            mutableAstroBalanceState.value = data.astroBalanceData
        }
    }
