/*
 * Loads the payment balance and shows it only when its isShow flag is true; both a false flag and
 * a failed call publish Hidden, so observers cannot tell them apart.
 */
package app.account2

import app.state3.AstroBalanceState

class GetAstroBalanceCoroutine(
    val viewModel: AccountViewModel,
) {
    suspend operator fun invoke() {
        viewModel.paymentRepository.getPaymentBalance().onSuccess {
            if (it.isShow) {
                viewModel.loyaltyLiveData.value = AstroBalanceState.ShowAstroBalance(it)
            } else {
                viewModel.loyaltyLiveData.value = AstroBalanceState.Hidden
            }
        }.onFailure {
            viewModel.loyaltyLiveData.value = AstroBalanceState.Hidden
        }
    }
}
