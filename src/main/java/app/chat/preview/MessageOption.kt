/*
 * A ChatMessageAction subclass that only passes the given Message to its superclass.
 */
package app.chat.preview

import actions.ChatMessageAction
import io.getstream.chat.android.client.models.Message

class MessageOption(message: Message) : ChatMessageAction(message)
