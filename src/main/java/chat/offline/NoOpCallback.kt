package chat.offline

import chat.query.ChatEventCallback

/**
 * No-op implementation of ChatEventCallback that does nothing.
 */
internal object NoOpCallback : ChatEventCallback {
    /**
     * Returns at once, so a retry has no effect.
     */
    override suspend fun onRetry() {
        // No-op
    }
}
