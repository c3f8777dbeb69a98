/*
 * Outcome of a message operation: success text, failure text, or idle.
 */
package app.cart.presentation

sealed class MessageResult {
    data class Success(val message: String) : MessageResult()
    data class Fail(val message: String) : MessageResult()
    object Idle : MessageResult()
}
