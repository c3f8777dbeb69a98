/*
 * States of a coin redemption: idle, loading, a failure message, or the redeemed coin amount.
 */
package app.cart.presentation

sealed class CoinRedeemResult {
    object Loading : CoinRedeemResult()
    data class Success(val coin: Int) : CoinRedeemResult()
    data class Fail(val message: String) : CoinRedeemResult()
    object Idle : CoinRedeemResult()
}
