package app.loyalty5

/**
 * Like MessageResult but without a Loading state.
 */
sealed class MessageStatus {
    object Idle : MessageStatus()
    data class Success(val message: String) : MessageStatus()
    data class Fail(val message: String) : MessageStatus()
}
