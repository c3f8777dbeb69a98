/*
 * Declares a preparable request that takes a channel id and type, sort specs and flags, and
 * returns a star-projected replacement call.
 */
package chat.request

import chat.call.ChatCall
import chat.call.ReplacementCall

internal interface MessageQueryCall : PreparableRequest {

    fun queryMessages(
        attachments: ChatCall<*>,
        channelId: String,
        channelType: String,
        sortSpecs: ArrayList<*>,
        flags: Map<*, *>,
    ): ReplacementCall<*>

}
