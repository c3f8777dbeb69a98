/*
 * Declares callbacks for a delivered message, with its event type and connection id, and for a
 * received error.
 */
package chat.events2

import chat.errors.ChatErrorInfo
import io.getstream.chat.android.client.models.Message

interface MessageCallback {
    fun onMessageDelivered(eventType: String, connectionId: String, message: Message)
    fun onEventReceived(errorInfo: ChatErrorInfo)
}
