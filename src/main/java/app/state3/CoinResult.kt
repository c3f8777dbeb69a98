/*
 * Tracks a coin request as idle, successful with an Int amount, or failed with a message.
 */
package app.state3

sealed class CoinResult {
    object Idle : CoinResult()

    data class Success(val coin :Int) : CoinResult()

    data class Fail(val message :String) : CoinResult()
}
