/*
 * States of creating an order from a balance: idle, an info message, or an error message.
 */
package app.state2

sealed class BalanceCreateOrderState {
    object IdleState : BalanceCreateOrderState()
    data class Info(val message: String) : BalanceCreateOrderState()
    /**
     * When the caller passes no source, Error fills it with a fixed tag.
     */
    data class Error(
        val message: String,
        val source: String = "AstroBalanceCreateOrderState"
    ) : BalanceCreateOrderState()
}
