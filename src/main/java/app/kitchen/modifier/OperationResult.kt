/*
 * Sealed operation status where only Fail carries data, its error.
 */
package app.kitchen.modifier

sealed class OperationResult {
    data class Fail(val error: Throwable) : OperationResult()
    object Loading : OperationResult()
    object Empty : OperationResult()
    object Initial : OperationResult()
}
