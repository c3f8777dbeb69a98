/*
 * Reads the refund points and publishes their balance as Success to pointsState, or on failure
 * Fail carrying the text from getDisplayMessage.
 */
package app.account2

import app.errors.getDisplayMessage
import app.state3.CoinBalanceResult

class GetRefundBalanceCoroutine(
    val viewModel: AccountViewModel,
) {
    suspend operator fun invoke() {
        viewModel.refundRepository.getRefundPoints().onSuccess {
            viewModel.pointsState.value = CoinBalanceResult.Success(it.balance)
        }.onFailure {
            viewModel.pointsState.value = CoinBalanceResult.Fail(it.getDisplayMessage())
        }
    }
}
