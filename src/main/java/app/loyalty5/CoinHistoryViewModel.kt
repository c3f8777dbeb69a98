/*
 * Loads a customer's coin balance and coin history into two LiveData fields, and both start at
 * Loading. On creation, each load is passed to ScreenUtils.launchFlowCollection with
 * viewModelScope. The balance load posts Success or Fail.
 */
package app.loyalty5

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.errors.getDisplayMessage
import app.loyalty3.LoyaltyRepository
import app.routing.ScreenUtils

class CoinHistoryViewModel(
    private val loyaltyRepository: LoyaltyRepository
) : ViewModel() {
    private val mutableCustomerCoin = MutableLiveData<CustomerCoinState>(CustomerCoinState.Loading)
    /**
     * This returns the mutable instance itself, not a read-only view, so observers can also post
     * to it.
     */
    val customerCoin: MutableLiveData<CustomerCoinState>
        get() = mutableCustomerCoin

    private val mutableCoinHistory = MutableLiveData<CoinHistoryState>(CoinHistoryState.Loading)
    val coinHistory: MutableLiveData<CoinHistoryState>
        get() = mutableCoinHistory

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
        response.onSuccess { list ->
            mutableCustomerCoin.postValue(CustomerCoinState.Success(list.data))
        }.onFailure {
            mutableCustomerCoin.postValue(CustomerCoinState.Fail(it.getDisplayMessage()))
        }
    }

    private suspend fun getCoinHistory() {
        // The paged flow is posted for the UI to collect, and no result is checked here, so
        // history always ends in Success.
        val coinHistory = loyaltyRepository.observeConfig()
        mutableCoinHistory.postValue(
            CoinHistoryState.Success(
                data = coinHistory
            )
        )
    }
}
