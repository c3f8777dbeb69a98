/*
 * Gives a coin balance outcome: an Int balance, empty, or a failure message.
 */
package app.state3

sealed class CoinBalanceResult {
    data class Success(val balance: Int) : CoinBalanceResult()
    object Empty : CoinBalanceResult()
    data class Fail(val message: String) : CoinBalanceResult()
}
