package app.loyalty5

/**
 * Like MessageResult; Loading is set while a redemption is under way.
 */
sealed class MessageStatus {
    object Idle : MessageStatus()
    object Loading : MessageStatus()
    data class Success(val message: String) : MessageStatus()
    data class Fail(val message: String) : MessageStatus()
}
