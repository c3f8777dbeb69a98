package chat.query

/** Told when the chat's pending work should be tried again. */
interface ChatEventCallback {
    suspend fun onRetry()
}
