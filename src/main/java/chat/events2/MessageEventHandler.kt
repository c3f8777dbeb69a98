/*
 * Declares callbacks for single-message changes (update, delete, pin, reply) and for the
 * ApiResponse results of loading, querying and searching messages.
 */
package chat.events2

import chat.api.ApiResponse
import io.getstream.chat.android.client.models.Message

interface MessageEventHandler {
    fun onMessageUpdated(response: Message)
    fun onMessageDeleted(message: Message)
    fun onMessagesLoaded(event: ApiResponse<Message>)
    fun onMessagePinned(message: Message)
    fun onMessageReplied(message: Message)
    fun onMessagesQueried(page: ApiResponse<Message>)
    fun onMessagesSearched(page: ApiResponse<Message>)
}
