package app.loyalty5

import androidx.lifecycle.ViewModel
import androidx.lifecycle.o0_2
import androidx.lifecycle.viewModelScope
import app.errors.getDisplayMessage
import app.loyalty3.LoyaltyRepository
import app.routing.ScreenUtils

class CoinHistoryViewModel(
    private val loyaltyRepository: LoyaltyRepository
) : ViewModel() {
    private val mutableCustomerCoin = o0_2<CustomerCoinState>(CustomerCoinState.Loading)
    val customerCoin: o0_2<CustomerCoinState>
        get() = mutableCustomerCoin

    private val mutableCoinHistory = o0_2<CoinHistoryState>(CoinHistoryState.Loading)
    val coinHistory: o0_2<CoinHistoryState>
        get() = mutableCoinHistory

    /**
     * Both loads start at construction, and each state stays at Loading until its load finishes.
     */
    init {
        ScreenUtils.launchFlowCollection(viewModelScope) {
            getCustomerCoin()
        }
        ScreenUtils.launchFlowCollection(viewModelScope) {
            getCoinHistory()
        }
    }

    private suspend fun getCustomerCoin() {
        val response = loyaltyRepository.fetchCustomerCoins()
        // A failure becomes Fail with a display message and is not rethrown, so the screen always
        // leaves Loading.
        response.onSuccess { list ->
            mutableCustomerCoin.k(CustomerCoinState.Success(list.data))
        }.onFailure {
            mutableCustomerCoin.k(CustomerCoinState.Fail(it.getDisplayMessage()))
        }
    }

    /**
     * No Fail branch exists, so whatever observeConfig returns is wrapped as Success.
     */
    private suspend fun getCoinHistory() {
        val coinHistory = loyaltyRepository.observeConfig()
        mutableCoinHistory.k(
            CoinHistoryState.Success(
                data = coinHistory
            )
        )
    }
}
