/*
 * Declares a preparable request that takes a message call, a message id and a target key, and
 * returns a replacement message call.
 */
package chat.request

import chat.call.ChatCall
import chat.call.ReplacementCall
import io.getstream.chat.android.client.models.Message

internal interface MessageFetchCall : PreparableRequest {

    fun fetchMessage(
        attachments: ChatCall<Message>,
        messageId: String,
        targetKey: String,
    ): ReplacementCall<Message>

}
