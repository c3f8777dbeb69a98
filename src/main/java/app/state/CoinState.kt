/*
 * Coin states: Idle, Success with an integer count, or Fail with a message.
 */
package app.state

sealed class CoinState {
    object Idle : CoinState()
    data class Success(val coin: Int) : CoinState()
    data class Fail(val message: String) : CoinState()
}
