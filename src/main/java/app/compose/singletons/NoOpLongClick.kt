/*
 * Ignores every long-clicked message; the default onMessageLongClick in renderMessageWithDefaults.
 */
package app.compose.singletons

import io.getstream.chat.android.client.models.Message

object NoOpLongClick : (Message) -> Unit {
    override fun invoke(p1: Message) {
        // No-op
    }
}
