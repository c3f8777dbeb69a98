/*
 * Defines a chat-specific Throwable whose message may be null.
 */
package app.chat.error

class ChatException(message: String?) : Throwable(message)
