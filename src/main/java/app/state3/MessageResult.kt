/*
 * Gives an outcome carrying a success message, nothing, or a failure message.
 */
package app.state3

sealed class MessageResult{
    data class Success(val message: String) : MessageResult()
    object Empty : MessageResult()
    data class Fail(val message: String) : MessageResult()
}
