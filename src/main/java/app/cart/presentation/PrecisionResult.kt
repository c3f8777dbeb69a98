/*
 * Precision check outcome: idle, a Boolean success, or failure with message.
 */
package app.cart.presentation

sealed class PrecisionResult {
    object PrecisionIdle : PrecisionResult()
    data class Success(val precision: Boolean) : PrecisionResult()
    data class Fail(val message: String) : PrecisionResult()
}
