/*
 * Result states with no success case: loading, idle, or failure with a message.
 */
package app.result

sealed class GenericResult {
    object Loading : GenericResult()
    object Idle : GenericResult()
    data class Fail(val message: String) : GenericResult()
}
