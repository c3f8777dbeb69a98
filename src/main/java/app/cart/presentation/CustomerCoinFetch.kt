package app.cart.presentation

/**
 * Unlike the other fetches, a null error message becomes the literal text "null" here.
 */
class CustomerCoinFetch(private val viewModel: SuperCartViewModel) {
        suspend operator fun invoke() {
            viewModel.loyaltyRepository.fetchCustomerCoins()
                .onSuccess { coin ->
                    viewModel.loadingStateLive.value =
                        CoinRedeemResult.Success(coin.data.coin)
                }
                .onFailure { exception ->
                    viewModel.loadingStateLive.value =
                        CoinRedeemResult.Failure(exception.message.toString())
                }
        }
    }
