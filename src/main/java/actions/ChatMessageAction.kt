package actions

import io.getstream.chat.android.client.models.Message

/** Something the user can do with a chat message, such as picking it from an image preview. */
abstract class ChatMessageAction(val message: Message)
