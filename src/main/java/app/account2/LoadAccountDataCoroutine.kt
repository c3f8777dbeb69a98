/*
 * Runs getAccountData once and splits its result over two states: current goes to addressListState
 * and referral to accountState. On failure both states change together, and a null message becomes
 * the text "null".
 */
package app.account2

import app.state3.DataResult
import app.state3.ProductDetailResult

class LoadAccountDataCoroutine(
    private val viewModel: AccountViewModel
) {
    suspend operator fun invoke() {
        viewModel.getAccountData.invoke().onSuccess {
            viewModel.addressListState.value = DataResult.Success(it.current)
            viewModel.accountState.value = ProductDetailResult.Success(it.referral)
        }.onFailure {
            viewModel.addressListState.value = DataResult.Fail(it.message.toString())
            viewModel.accountState.value = ProductDetailResult.Empty
        }
    }
}
