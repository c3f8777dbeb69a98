/*
 * Outcome of an operation: failure or success, each with a message, or idle.
 */
package app.cart.presentation

sealed class OperationResult {

    data class Fail(val message: String) : OperationResult()
    data class Success(val message: String) : OperationResult()
    object Idle : OperationResult()
}
