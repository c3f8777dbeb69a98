/*
 * Success and Fail each carry a message; Idle and Loading carry nothing.
 */
package app.loyalty5

sealed class MessageResult {
    object Idle : MessageResult()
    object Loading : MessageResult()
    data class Success(val message: String) : MessageResult()
    data class Fail(val message: String) : MessageResult()
}
