/*
 * Wraps a message callback and passes each call to it unchanged.
 */
package app.compose.singletons

import io.getstream.chat.android.client.models.Message

class MessageClickHandler(private val handler: (Message) -> Unit) : (Message) -> Unit {
    override fun invoke(p1: Message) = handler(p1)
}
