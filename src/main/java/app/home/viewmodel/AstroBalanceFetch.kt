/*
 * Loads the payment balance into shieldState: a Success holding the balance when its isShow flag
 * is set, otherwise Error.
 */
package app.home.viewmodel

import app.state.AstroBalanceState

suspend fun HomeViewModel.getAstroBalance() {
    paymentRepository.getPaymentBalance()
        .onSuccess { shieldGameBalance ->
            val shouldIsShow = shieldGameBalance.isShow
            // A hidden balance and a failed request both end as the same Error state.
            if (shouldIsShow) {
                shieldState.value = AstroBalanceState.Success(shieldGameBalance)
            } else {
                shieldState.value = AstroBalanceState.Error
            }
        }
        .onFailure {
            shieldState.value = AstroBalanceState.Error
        }
}
