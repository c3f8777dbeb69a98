/*
 * Fetches the customer's coins and reports them through the operation result state, as a success
 * holding the coin count or as a failure. Because toString is used, a null exception message
 * becomes the text "null".
 */
package app.cart.presentation

class CustomerCoinFetch(private val viewModel: SuperCartViewModel) {
        suspend operator fun invoke() {
            viewModel.loyaltyRepository.fetchCustomerCoins()
                .onSuccess { coin ->
                    viewModel._getOperationResultState.value =
                        CoinRedeemResult.Success(coin.data.coin)
                }
                .onFailure { exception ->
                    viewModel._getOperationResultState.value =
                        CoinRedeemResult.Fail(exception.message.toString())
                }
        }
    }
