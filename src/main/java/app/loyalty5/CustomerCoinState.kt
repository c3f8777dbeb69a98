/*
 * Loading is the view model's starting value; Success holds fetched coin data, and Fail holds an
 * error's display message.
 */
package app.loyalty5

import com.fendavel.shop.data.loyalty.network.model.response.CustomerCoinResponse

// State for customer coin
sealed class CustomerCoinState {
    object Loading : CustomerCoinState()
    object Idle : CustomerCoinState()

    data class Success(val coin: CustomerCoinResponse.CoinData) : CustomerCoinState()
    data class Fail(val message: String) : CustomerCoinState()
}
