/*
 * Profile states: loading, idle, or failure with a message, with no success case.
 */
package app.result

sealed class ProfileResult {
    object Loading : ProfileResult()
    object Idle : ProfileResult()
    data class Fail(val message: String) : ProfileResult()
}
